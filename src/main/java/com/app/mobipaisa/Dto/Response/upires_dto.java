/*
 * Models the reply to a UPI payment request. The payload under "MOBILE_APPLICATION" carries the
 * status and message, the request amount, transaction charge and total, the transaction
 * identifiers, date, payment status and current balance. All values are strings, so any arithmetic
 * needs parsing. The outer constructor wraps a payload built in code. The inner MOBILEAPPLICATION
 * has only its implicit constructor and needs an enclosing upires_dto to be created.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upires_dto {
    /**
     * Only constructor; it stores the given payload as is.
     */
    public upires_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION{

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

        public String getRequestAmount() {
            return requestAmount;
        }

        public void setRequestAmount(String requestAmount) {
            this.requestAmount = requestAmount;
        }

        /**
         * The backing field is named TransactionCharge with a capital T, unlike its neighbours;
         * this getter and setter hide the difference.
         */
        public String getTransactionCharge() {
            return TransactionCharge;
        }

        public void setTransactionCharge(String transactionCharge) {
            TransactionCharge = transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        /**
         * JSON keys mix casing: "response", "date" and "currentBalance" are lowercase, while
         * "Message", "RequestAmount" and the rest start with a capital. Gson matches each one
         * exactly.
         */
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("RequestAmount")
        @Expose
        private String requestAmount;
        @SerializedName("TransactionCharge")
        @Expose
        private String TransactionCharge;
        /**
         * Read as sent; nothing in this class derives it from RequestAmount and TransactionCharge.
         */
        @SerializedName("TotalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("TransactionId")
        @Expose
        private String transactionId;
        @SerializedName("TransactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("PaymentStatus")
        @Expose
        private String paymentStatus;
        /**
         * The balance is a string here, so it must be parsed before any comparison or sum.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
    }
}
