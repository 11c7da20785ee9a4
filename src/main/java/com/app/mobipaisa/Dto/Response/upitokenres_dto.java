package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Does not implement Serializable. Has only a one-argument constructor.
 */
public class upitokenres_dto {
    public upitokenres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
     * Non-static inner class, so creating one needs an enclosing upitokenres_dto instance. It has
     * no explicit constructor, so the default one applies.
     */
    public class MOBILEAPPLICATION {
        @c_2("response")
        @a_2
        private String response;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("UpiId")
        @a_2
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
         * Amount fields are Strings. Parse them before arithmetic.
         */
        @c_2("OrderId")
        @a_2
        private String OrderId;
        @c_2("TransactionAmount")
        @a_2
        private String TransactionAmount;
        @c_2("TransactionCharge")
        @a_2
        private String TransactionCharge;
        @c_2("TotalAmount")
        @a_2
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
