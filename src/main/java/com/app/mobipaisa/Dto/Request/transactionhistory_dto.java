/*
 * Builds the JSON body for a transaction-history query. The outer object wraps one nested
 * MOBILEAPPLICATION, which Gson writes under "MOBILE_APPLICATION". The nested object carries a
 * user id, a from/to date range, an operator type, a status, an index, a mobile number and a
 * token. All are Strings that are never parsed, so the date format and index value are whatever
 * the caller supplies. The object can be filled all at once through the eight-argument
 * constructor, or left empty and set field by field.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class transactionhistory_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

    public static class MOBILEAPPLICATION{
        /**
         * Leaves every field null. With Gson's defaults, any field not set afterwards is absent
         * from the JSON rather than sent as null.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * The positional order is userId, fromDate, toDate, operatorType, status, index,
         * mobileNumber, tokenNumber. Since all are Strings, a swap such as fromDate with toDate
         * still compiles.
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

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * index is held as a String, so a numeric value is sent as JSON text, for example "0"
         * rather than 0.
         */
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("tokenNumber")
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
         * Returns the same status field as getStatus, so both names read one value.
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
         * Writes the same status field as setStatus, so whichever of the two is called last
         * decides what is sent.
         */
        public void setstatus(String status) {
            this.status = status;
        }
    }
}
