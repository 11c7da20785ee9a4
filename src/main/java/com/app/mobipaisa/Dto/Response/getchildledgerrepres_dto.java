/*
 * Models a ledger reply: Gson reads the MOBILE_APPLICATION object into status fields, a Float
 * currentBalance and a list of Record entries, one per row. Each Record holds the row's outlet,
 * identifiers, time, amount, status, user balance and type, all as text. Callers fetch the
 * wrapper, then iterate getRecord(), which is null when the record key is missing.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildledgerrepres_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION{
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * A Float here, while every Record value is a String, so comparing the two balances needs
         * the row value parsed first.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * Stays null rather than empty when the JSON has no record key, while a JSON [] gives an
         * empty list, so loops need a null check first.
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getRecord().
         */
        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;

        }
    }
    /**
     * A non-static inner class, so creating one in code needs an outer instance, as in new
     * getchildledgerrepres_dto().new Record().
     */
    public class Record{
        @Expose
        @SerializedName("outletName")
        private String outletName;
        /**
         * liveId and transactionId are separate keys, and either can be null after the parse.
         */
        @Expose
        @SerializedName("liveId")
        private String liveId;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionTime")
        private String transactionTime;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * The balance as sent with this row, kept as text; no arithmetic against transactionAmount
         * happens here.
         */
        @Expose
        @SerializedName("userBalance")
        private String userBalance;
        /**
         * Free text from the JSON; nothing in this class limits it to a fixed set of values.
         */
        @Expose
        @SerializedName("transactionType")
        private String transactionType;

        public String getLiveId() {
            return liveId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }

    }
}
