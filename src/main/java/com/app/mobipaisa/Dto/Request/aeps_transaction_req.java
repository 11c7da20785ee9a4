/*
 * Filters a transaction listing for one user by date range, transactionType, status and
 * mobileNumber, with an index value, and sends the filter as the MOBILE_APPLICATION object. The
 * outer class and its getter only wrap that payload for Gson.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_transaction_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_transaction_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        /**
         * transactionType and status are free-form Strings; whatever text the caller passes is
         * serialized unchanged.
         */
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eight String parameters, with index placed between status and mobileNumber. The compiler
         * cannot tell them apart, so the argument order must follow this signature exactly.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String transactionType, String status, String index, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.transactionType = transactionType;
            this.status = status;
            this.index = index;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
