package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

/**
 * Response wrapper holding a "MOBILE_APPLICATION" object with transaction rows.
 */
public class aeps_transaction_res {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private aeps_transaction_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_transaction_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(aeps_transaction_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class; instances need an enclosing aeps_transaction_res.
     */
    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        /**
         * Primitive float, so a missing key leaves 0.0 rather than null and cannot be told apart
         * from a real zero balance.
         */
        @a_2
        @c_2("currentBalance")
        private float currentBalance;
        @a_2
        @c_2("records")
        private List<aeps_transaction_res.Record> records = null;

        /**
         * Autoboxes the primitive, so this getter never returns null.
         */
        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<aeps_transaction_res.Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        /**
         * Unboxes the argument, so passing null throws NullPointerException.
         */
        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecords(List<aeps_transaction_res.Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }


    /**
     * Non-static inner class; each Record needs an enclosing aeps_transaction_res.
     */
    public class Record {

        @a_2
        @c_2("operatorName")
        private String operatorName;
        @a_2
        @c_2("transactionId")
        private String transactionId;
        @a_2
        @c_2("rrn")
        private String rrn;
        @a_2
        @c_2("addDate")
        private String addDate;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;
        @a_2
        @c_2("accountNumber")
        private String accountNumber;
        /**
         * Identity number held as a plain String; nothing here masks or validates it.
         */
        @a_2
        @c_2("aadhaarNumber")
        private String aadhaarNumber;
        @a_2
        @c_2("endCustMobile")
        private String endCustMobile;
        /**
         * Both transactionId and transactionNumber are kept and they are separate keys; neither is
         * derived from the other.
         */
        @a_2
        @c_2("transactionNumber")
        private String transactionNumber;
        @a_2
        @c_2("transactionStatus")
        private String transactionStatus;

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getEndCustMobile() {
            return endCustMobile;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getRrn() {
            return rrn;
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

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setEndCustMobile(String endCustMobile) {
            this.endCustMobile = endCustMobile;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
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
    }
}
