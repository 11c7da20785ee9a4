/*
 * Models a transaction-history reply. The payload under "MOBILE_APPLICATION" holds a response, a
 * message, a currentBalance string and a list of Record entries, one per past transaction. Each
 * Record keeps every value, amounts and times included, as the raw string from JSON, so sorting or
 * summing needs parsing. Both the outer class and the payload offer constructors for building a
 * reply in code. Because MOBILEAPPLICATION is an inner class, creating one needs an enclosing
 * transaction_historyres_dto instance.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class transaction_historyres_dto {
    /**
     * Only constructor; it takes the payload to wrap, and there is no no-argument form.
     */
    public transaction_historyres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION MOBILEAPPLICATION;


    /**
     * The fully qualified return type names this class's own inner MOBILEAPPLICATION, the same
     * type as the field.
     */
    public com.app.mobipaisa.Dto.Response.transaction_historyres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(com.app.mobipaisa.Dto.Response.transaction_historyres_dto.MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        /**
         * Arguments go in the order response, message, record, currentBalance. The list reference
         * is stored as passed, so later changes the caller makes to it show through getRecord().
         */
        public MOBILEAPPLICATION(String response, String message, List<Record> record, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.currentBalance = currentBalance;
        }

        /**
         * No-argument constructor that leaves every field null.
         */
        public MOBILEAPPLICATION() {
        }

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Null, not empty, when the JSON has no "record" key; an empty array gives an empty list.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;
        /**
         * The balance is a string here, so callers parse it before doing arithmetic.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }
    }


    /**
     * One transaction row. Each field maps to the camelCase JSON key of the same name.
     */
    public class Record {

        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("serviceId")
        @Expose
        private String serviceId;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * The amount is kept as text, so it must be parsed before use. Comparing the strings
         * directly puts "90" after "150", because '9' sorts above '1'.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * The time is stored as the text the server sends, with no parsing into a date type.
         */
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public void setOperatorIcon(String operatorIcon) {
            this.operatorIcon = operatorIcon;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
