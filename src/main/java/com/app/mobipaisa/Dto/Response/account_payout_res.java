/*
 * Models the Gson-mapped JSON reply that lists a user's bank accounts together with balances. The
 * top-level object holds one "MOBILE_APPLICATION" object. That object carries a status string, a
 * message, a wallet balance and an AEPS balance as strings, a transfer-PIN flag, and a list of
 * bank accounts. Each field is bound to its JSON key by @SerializedName and marked @Expose, so
 * Gson reads and writes it even when set to handle only exposed fields. Both nested classes are
 * inner, not static, so building them in code needs an enclosing instance, e.g. outer.new
 * MobileApplication(...).
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class account_payout_res {




    /**
     * The whole reply sits under the "MOBILE_APPLICATION" key. If that key is absent this field
     * stays null, so callers must check getMobileApplication() before reading through it.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private account_payout_res.MobileApplication mobileApplication;

    /**
     * Leaves mobileApplication null until a setter or deserialization fills it.
     */
    public account_payout_res() {
    }

    public account_payout_res(account_payout_res.MobileApplication mobileApplication) {
        super();
        this.mobileApplication = mobileApplication;
    }

    public account_payout_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(account_payout_res.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }
    /**
     * Holds the reply payload with every value kept as a string, so a balance such as "1250.50"
     * must be parsed by the caller. Gson also accepts an unquoted JSON number for these fields and
     * keeps its literal text.
     */
    public class MobileApplication {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("userAccount")
        private List<UserAccount> userAccount = null;
        /**
         * Text rather than a boolean, so callers compare its string value.
         */
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;

        public MobileApplication() {
        }

        /**
         * Takes the arguments in the order response, message, accounts, PIN flag, current balance,
         * AEPS balance, and stores each one as given with no checks.
         */
        public MobileApplication(String response, String message, List<UserAccount> userAccount, String isTransferPin,String currentBalance,String aepsBalance) {
            super();
            this.response = response;
            this.message = message;
            this.userAccount = userAccount;
            this.isTransferPin = isTransferPin;
            this.currentBalance=currentBalance;
            this.aepsBalance=aepsBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<UserAccount> getUserAccount() {
            return userAccount;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setUserAccount(List<UserAccount> userAccount) {
            this.userAccount = userAccount;
        }
    }

     /**
      * One entry of the userAccount array, where even the active flag is a string.
      */
     public class UserAccount {

        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;
        @Expose
        @SerializedName("isActive")
        private String isActive;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("accountName")
        private String accountName;

        public UserAccount() {
        }

        /**
         * Takes its arguments in a different order from the field declarations: name, bank,
         * number, IFSC, then active flag. Because all five are strings, swapping two still
         * compiles.
         */
        public UserAccount(String accountName, String bankName, String accountNumber, String ifscCode, String isActive) {
            super();
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.ifscCode = ifscCode;
            this.isActive = isActive;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }
}
