package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

public class updateStatus_req_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public updateStatus_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Only the four-argument constructor is present, so there is no empty instance to fill with
     * setters.
     */
    public static class MOBILEAPPLICATION
    {
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("transactionId")
        private String transactionId;
        @a_2
        @c_2("autoCredit")
        private String autoCredit;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         * transactionId comes second and autoCredit third; swapping these two Strings still
         * compiles and sends wrong values.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String autoCredit, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.autoCredit = autoCredit;
            this.tokenNumber = tokenNumber;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
