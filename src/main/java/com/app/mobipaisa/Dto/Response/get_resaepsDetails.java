package com.app.mobipaisa.Dto.Response;

import java.io.Serializable;
import java.util.List;

import x5.SerializedField;
import x5.SerializedKey;

/**
 * AEPS details response. The outer class and both inner classes implement Serializable so the
 * object graph can be serialized with java.io. The inner classes are non-static, so serializing
 * them also writes the enclosing instance.
 */
public class get_resaepsDetails implements Serializable {

    @SerializedKey("MOBILE_APPLICATION")
    @SerializedField
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION implements Serializable {

        @SerializedKey("response")
        @SerializedField
        private String response;
        @SerializedKey("Message")
        @SerializedField
        private String message;
        /**
         * Both balances are Strings, so parse them before comparing or adding.
         */
        @SerializedKey("aepsBalance")
        @SerializedField
        private String aepsBalance;
        @SerializedKey("currentBalance")
        @SerializedField
        private String currentBalance;
        /**
         * Null when "userAccount" is absent. The list element type must also be Serializable for
         * java.io serialization to succeed.
         */
        @SerializedKey("userAccount")
        @SerializedField
        private List<UserAccount> userAccount = null;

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

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public List<UserAccount> getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(List<UserAccount> userAccount) {
            this.userAccount = userAccount;
        }

    }

    /**
     * Bank account entry. It is non-static, so each instance carries a reference to its outer
     * object.
     */
    public class UserAccount implements Serializable {

        @SerializedKey("accountName")
        @SerializedField
        private String accountName;
        @SerializedKey("accountNumber")
        @SerializedField
        private String accountNumber;
        @SerializedKey("ifscCode")
        @SerializedField
        private String ifscCode;
        @SerializedKey("bankName")
        @SerializedField
        private String bankName;
        /**
         * isActive is text rather than a boolean, so test it against its string value.
         */
        @SerializedKey("isActive")
        @SerializedField
        private String isActive;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }

}
