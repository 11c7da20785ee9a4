/*
 * Parses a MOBILE_APPLICATION reply that bundles a numeric currentBalance with three arrays:
 * accountDetais entries describing bank accounts, chargeDetails entries and pgDetails entries.
 * Gson builds MobileApplication from the wrapper key and then one object per array element, using
 * the static nested classes as element types. There are no setters anywhere, so the tree is
 * read-only once parsed, and any list whose key is absent is null.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Getbanklistres {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This is a boxed Float, so it is null when the key is missing, and assigning it to a
         * float then throws NullPointerException. A Float keeps only about seven significant
         * digits: 1234.56 survives, but 12345678.91 is stored as 12345679.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Only the annotation value has to match the server's key as spelled. The Java field name
         * can change freely, because SerializedName overrides it. The getter is
         * getaccountDetais(), with a lower-case a.
         */
        @SerializedName("accountDetais")
        @Expose
        private List<accountDetais> accountDetais;
        @SerializedName("chargeDetails")
        @Expose
        private List<chargeDetails> chargeDetails;
        @SerializedName("pgDetails")
        @Expose
        private List<pgDetails> pgDetails;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public List<accountDetais> getaccountDetais() {
            return accountDetais;
        }

        public List<chargeDetails> getChargeDetails() {
            return chargeDetails;
        }

        public List<pgDetails> getPgDetails() {
            return pgDetails;
        }
    }

    public static class accountDetais {

        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("branchName")
        @Expose
        private String branchName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountHolderName")
        @Expose
        private String accountHolderName;

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountHolderName() {
            return accountHolderName;
        }
    }

    public static class chargeDetails {

        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("charge")
        @Expose
        private String charge;
        /**
         * Kept as text rather than boolean. A JSON true or a number still parses, because Gson
         * stores its literal, so checks must compare strings.
         */
        @SerializedName("isFixed")
        @Expose
        private String isFixed;

        public String getMode() {
            return mode;
        }

        public String getCharge() {
            return charge;
        }

        public String getIsFixed() {
            return isFixed;
        }
    }

    public static class pgDetails {

        @SerializedName("pgName")
        @Expose
        private String pgName;
        /**
         * Also text, so it takes the same string comparison as isFixed.
         */
        @SerializedName("isActive")
        @Expose
        private String isActive;

        public String getPgName() {
            return pgName;
        }

        public String getIsActive() {
            return isActive;
        }
    }
}
