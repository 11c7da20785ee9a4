/*
 * Maps the AEPS details reply. A MOBILE_APPLICATION envelope carries the status, a message, an
 * AEPS balance, the main balance and a "userAccount" array of bank accounts. The outer class and
 * both inner classes implement Serializable, so a parsed reply can go through Java serialization
 * as one object graph. Balances and the active flag are strings exactly as received.
 */
package com.app.mobipaisa.Dto.Response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_resaepsDetails implements Serializable {

    /**
     * Null if the reply lacks the exact key "MOBILE_APPLICATION".
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * A non-static inner class, so Java-serializing an instance also writes its enclosing
     * get_resaepsDetails, which is why that class must stay Serializable.
     */
    public class MOBILEAPPLICATION implements Serializable {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * aepsBalance and currentBalance are separate string balances, and nothing here adds or
         * compares them.
         */
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when "userAccount" is absent. An empty JSON array yields an empty list instead.
         */
        @SerializedName("userAccount")
        @Expose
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
     * Inner and Serializable for the same reason as MOBILEAPPLICATION: its enclosing instance is
     * serialized along with it.
     */
    public class UserAccount implements Serializable {

        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * A string flag rather than a boolean, so any active/inactive test is a text comparison
         * done by the caller.
         */
        @SerializedName("isActive")
        @Expose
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
