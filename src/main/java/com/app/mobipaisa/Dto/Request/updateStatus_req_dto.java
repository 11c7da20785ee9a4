/*
 * Holds a request body naming a user, a transaction, an auto-credit value and a token. It is
 * wrapped so that Gson writes it under "MOBILE_APPLICATION". The nested object is created through
 * its four-argument constructor, and its setters may change single fields before serialization.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateStatus_req_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

    public static class MOBILEAPPLICATION
    {
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        /**
         * autoCredit is a String, so it is sent in whatever form the caller uses.
         */
        @Expose
        @SerializedName("autoCredit")
        private String autoCredit;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * The order is userId, transactionId, autoCredit, tokenNumber. Values are stored
         * unchecked, and any null is omitted from the JSON by Gson's defaults.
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
