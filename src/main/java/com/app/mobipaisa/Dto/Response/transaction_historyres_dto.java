package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

/**
 * Does not implement Serializable. There is no no-argument constructor on the outer class, so it
 * can only be created through the one-argument constructor.
 */
public class transaction_historyres_dto {
    public transaction_historyres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION MOBILEAPPLICATION;


    /**
     * The fully qualified return type names the nested class, not the field of the same name.
     */
    public com.app.mobipaisa.Dto.Response.transaction_historyres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(com.app.mobipaisa.Dto.Response.transaction_historyres_dto.MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing transaction_historyres_dto
     * instance.
     */
    public class MOBILEAPPLICATION {
        /**
         * Parameter order is response, message, record, currentBalance. Stores the list as given,
         * without copying it.
         */
        public MOBILEAPPLICATION(String response, String message, List<Record> record, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.currentBalance = currentBalance;
        }

        public MOBILEAPPLICATION() {
        }

        @c_2("response")
        @a_2
        private String response;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("record")
        @a_2
        private List<Record> record = null;
        @c_2("currentBalance")
        @a_2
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
     * Non-static inner class, so creating one needs an enclosing transaction_historyres_dto
     * instance.
     */
    public class Record {

        @c_2("accountNumber")
        @a_2
        private String accountNumber;
        @c_2("liveId")
        @a_2
        private String liveId;
        @c_2("operatorIcon")
        @a_2
        private String operatorIcon;
        @c_2("operatorName")
        @a_2
        private String operatorName;
        @c_2("operatorType")
        @a_2
        private String operatorType;
        @c_2("serviceId")
        @a_2
        private String serviceId;
        @c_2("status")
        @a_2
        private String status;
        /**
         * The amount is text. Parse it before summing, because string concatenation of "10" and
         * "5" gives "105".
         */
        @c_2("transactionAmount")
        @a_2
        private String transactionAmount;
        @c_2("transactionId")
        @a_2
        private String transactionId;
        @c_2("transactionNumber")
        @a_2
        private String transactionNumber;
        /**
         * The time is kept as raw text. Sorting these strings orders them by characters, not by
         * time, unless the format allows it.
         */
        @c_2("transactionTime")
        @a_2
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
