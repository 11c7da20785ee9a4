/*
 * Models a Gson-mapped reply holding a status, a message, a current balance and a list of
 * transaction entries. Each entry carries a credit/debit amount, a transaction amount, surcharge,
 * commission, statuses, identifiers and a user balance. The outer class wraps the
 * "MOBILE_APPLICATION" object, MOBILEAPPLICATION holds the list, and Record is one entry. All
 * amounts are strings, so any arithmetic, such as summing commissions across entries, needs the
 * caller to parse each value first.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_ledger_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private aeps_ledger_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_ledger_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(aeps_ledger_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * The JSON key is the singular "record" while the field and its accessors use the plural.
         * Changing the annotation to "records" would leave this list null for replies that send
         * "record".
         */
        @Expose
        @SerializedName("record")
        private List<aeps_ledger_res.Record> records = null;


        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<aeps_ledger_res.Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecords(List<aeps_ledger_res.Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Inner class, so code constructing one needs an enclosing aeps_ledger_res instance. Each
     * field maps to a JSON key of the same name.
     */
    public class Record {

        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("responseMessage")
        private String responseMessage;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;
        /**
         * Kept as received text, so this class adds no sign or direction of its own to the amount.
         */
        @Expose
        @SerializedName("crDrAmount")
        private String crDrAmount;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("surchargeAmount")
        private String surchargeAmount;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        /**
         * Mapped from its own key, separately from transactionStatus. Neither value is derived
         * from the other here.
         */
        @Expose
        @SerializedName("requestTimeStatus")
        private String requestTimeStatus;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("transactionStatus")
        private String transactionStatus;
        /**
         * Text like the other amounts. A bare JSON number is still accepted because Gson reads
         * numbers into String fields as their literal text, e.g. 1520.75 becomes "1520.75".
         */
        @Expose
        @SerializedName("userBalance")
        private String userBalance;

        public String getAddDate() {
            return addDate;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCrDrAmount() {
            return crDrAmount;
        }

        public String getRequestTimeStatus() {
            return requestTimeStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getSurchargeAmount() {
            return surchargeAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setCrDrAmount(String crDrAmount) {
            this.crDrAmount = crDrAmount;
        }

        public void setRequestTimeStatus(String requestTimeStatus) {
            this.requestTimeStatus = requestTimeStatus;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setSurchargeAmount(String surchargeAmount) {
            this.surchargeAmount = surchargeAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }
    }
}
