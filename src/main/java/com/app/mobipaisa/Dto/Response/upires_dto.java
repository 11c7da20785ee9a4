package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Does not implement Serializable. Has only a one-argument constructor.
 */
public class upires_dto {
    public upires_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing upires_dto instance.
     */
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
         * The field is named with a capital T, TransactionCharge, unlike its neighbours. The
         * getter and setter read and write that field directly.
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
         * Every field here is a String, including the amounts and the balance. Parse them before
         * comparing or doing arithmetic.
         */
        @c_2("response")
        @a_2
        private String response;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("RequestAmount")
        @a_2
        private String requestAmount;
        @c_2("TransactionCharge")
        @a_2
        private String TransactionCharge;
        @c_2("TotalAmount")
        @a_2
        private String totalAmount;
        @c_2("TransactionId")
        @a_2
        private String transactionId;
        @c_2("TransactionNumber")
        @a_2
        private String transactionNumber;
        /**
         * The date is raw text with no parsing applied.
         */
        @c_2("date")
        @a_2
        private String date;
        @c_2("PaymentStatus")
        @a_2
        private String paymentStatus;
        @c_2("currentBalance")
        @a_2
        private String currentBalance;
    }
}
