/*
 * Models a Gson-mapped reply listing transaction records alongside a status string, a message and
 * a current balance. Each record holds an operator name, a reference number, an amount, an account
 * number, an Aadhaar number, a customer mobile, identifiers and a status. The outer class wraps
 * the "MOBILE_APPLICATION" object, MOBILEAPPLICATION holds the "records" list, and Record is one
 * entry. Both nested classes are inner classes, so creating them in code needs an enclosing
 * aeps_transaction_res instance.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_transaction_res {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private aeps_transaction_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_transaction_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(aeps_transaction_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * A primitive float, so a missing "currentBalance" key leaves it at 0.0 rather than null.
         * A zero from getCurrentBalance() therefore cannot be told apart from an absent value.
         */
        @Expose
        @SerializedName("currentBalance")
        private float currentBalance;
        /**
         * A missing key leaves this null, while an empty array gives an empty list.
         */
        @Expose
        @SerializedName("records")
        private List<aeps_transaction_res.Record> records = null;

        /**
         * Boxes the primitive field into a Float, so the result is never null.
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
         * Unboxes the Float argument on assignment, so passing null throws NullPointerException.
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


    public class Record {

        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        /**
         * Kept as a string exactly as the JSON gives it, so leading zeros survive.
         */
        @Expose
        @SerializedName("rrn")
        private String rrn;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        /**
         * Aadhaar and account numbers arrive as plain text. This class neither masks nor validates
         * them, so any formatting for display is left to the caller.
         */
        @Expose
        @SerializedName("aadhaarNumber")
        private String aadhaarNumber;
        @Expose
        @SerializedName("endCustMobile")
        private String endCustMobile;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("transactionStatus")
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
