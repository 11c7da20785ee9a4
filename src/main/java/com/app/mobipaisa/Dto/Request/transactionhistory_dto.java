package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

public class transactionhistory_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public transactionhistory_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Has an empty constructor as well as the full one, so it can be filled with setters instead.
     */
    public static class MOBILEAPPLICATION{
        public MOBILEAPPLICATION() {

        }

        /**
         * Eight String arguments in a fixed order; fromDate and toDate sit next to each other, so
         * swapping them still compiles.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String operatorType, String status, String index, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.operatorType = operatorType;
            this.status = status;
            this.index = index;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
        }

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("fromDate")
        private String fromDate;
        @a_2
        @c_2("toDate")
        private String toDate;
        @a_2
        @c_2("operatorType")
        private String operatorType;
        @a_2
        @c_2("status")
        private String status;
        /**
         * index is held as a String, so any numeric value has to be turned into text before it is
         * set.
         */
        @a_2
        @c_2("index")
        private String index;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public String getFromDate() {
            return fromDate;
        }

        public String getIndex() {
            return index;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getStatus() {
            return status;
        }

        public String getToDate() {
            return toDate;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }
        /**
         * Same field as getStatus; both spellings read and write status, so either pair may be
         * used.
         */
        public String getstatus() {
            return status;
        }


        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        /**
         * Writes the same field as setStatus; whichever of the two setters runs last decides the
         * value.
         */
        public void setstatus(String status) {
            this.status = status;
        }
    }
}
