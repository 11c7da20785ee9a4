package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

/**
 * Wraps one MOBILEAPPLICATION carrying userId, checkPaid and tokenNumber under the annotated key
 * MOBILE_APPLICATION.
 */
public class payForId_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public payForId_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * The only constructor takes all three values, so there is no empty form of this class.
     */
    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("checkPaid")
        private String checkPaid;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         * Arguments follow the field order: userId, checkPaid, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getCheckPaid() {
            return checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
