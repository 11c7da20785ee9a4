/*
 * Models the reply that issues a UPI order. The payload under "MOBILE_APPLICATION" carries
 * response and message plus the UpiId, OrderId, transaction amount, charge and total, all as
 * strings. The outer constructor wraps a payload built in code. The inner MOBILEAPPLICATION has
 * only its implicit constructor, so creating it needs an enclosing upitokenres_dto.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upitokenres_dto {
    /**
     * Only constructor; it stores the given payload as is.
     */
    public upitokenres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * "UpiId" and the order keys below start with a capital letter, so the server's casing
         * must match exactly.
         */
        @SerializedName("UpiId")
        @Expose
        private String UpiId;

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getTransactionAmount() {
            return TransactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            TransactionAmount = transactionAmount;
        }

        public String getTransactionCharge() {
            return TransactionCharge;
        }

        public void setTransactionCharge(String transactionCharge) {
            TransactionCharge = transactionCharge;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        /**
         * These four fields are declared after some of the accessors, but Gson maps by key, not by
         * declaration order, so the placement has no effect.
         */
        @SerializedName("OrderId")
        @Expose
        private String OrderId;
        @SerializedName("TransactionAmount")
        @Expose
        private String TransactionAmount;
        @SerializedName("TransactionCharge")
        @Expose
        private String TransactionCharge;
        /**
         * The total is taken as sent; no code here relates it to TransactionAmount and
         * TransactionCharge.
         */
        @SerializedName("TotalAmount")
        @Expose
        private String TotalAmount;

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getUpiId() {
            return UpiId;
        }

        public void setUpiId(String upiId) {
            UpiId = upiId;
        }
    }
}
