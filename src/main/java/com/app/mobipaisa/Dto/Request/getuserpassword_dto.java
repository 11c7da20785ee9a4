package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

/**
 * Wraps one MOBILEAPPLICATION carrying userId, childId and tokenNumber under the annotated key
 * MOBILE_APPLICATION.
 */
public class getuserpassword_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getuserpassword_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("childId")
        private String childId;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         * Leaves all three fields null until the setters are called.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * Arguments follow the declaration order of the fields: userId, childId, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String childId, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.tokenNumber = tokenNumber;
        }

        public String getChildId() {
            return childId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
