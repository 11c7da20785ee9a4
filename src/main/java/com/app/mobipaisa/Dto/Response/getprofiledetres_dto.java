/*
 * Models the reply carrying a user's profile. MOBILE_APPLICATION holds status, a Float balance,
 * one Profile object, a list of Kyc document entries and a bankAccount list. Profile groups
 * identity, tax and address values as Strings, while each Kyc entry pairs a document name and URL
 * with its verification state and a message. Nothing is validated here: missing keys leave null
 * and formats are whatever the server sends.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getprofiledetres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Float, so a missing key leaves null and a non-numeric value makes parsing fail.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * A single object, not a list; null when the key is absent, so guard it before calling the
         * Profile getters.
         */
        @SerializedName("profile")
        @Expose
        private Profile profile;
        /**
         * Null when absent, otherwise one Kyc per array element, in JSON order.
         */
        @SerializedName("kyc")
        @Expose
        private List<Kyc> kyc;
        @SerializedName("bankAccount")
        @Expose
        private List<BankAccount> bankAccount;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public Profile getProfile() {
            return profile;
        }

        public List<Kyc> getKyc() {
            return kyc;
        }

        public List<BankAccount> getBankAccount() {
            return bankAccount;
        }
    }

    public static class Profile {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * gstin, panNumber, companyPan and aadharNumber are stored as sent, with no format or
         * length check.
         */
        @SerializedName("gstin")
        @Expose
        private String gstin;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("companyPan")
        @Expose
        private String companyPan;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * stateId and cityId are kept as Strings, so comparisons with other ids are text
         * comparisons.
         */
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("cityId")
        @Expose
        private String cityId;

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getEmail() {
            return email;
        }

        public String getGstin() {
            return gstin;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getCompanyPan() {
            return companyPan;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getStateId() {
            return stateId;
        }

        public String getCityId() {
            return cityId;
        }
    }

    /**
     * Element type of the kyc list. Each entry is read on its own, so one list can hold entries
     * with any mix of verifyStatus values.
     */
    public static class Kyc {

        @SerializedName("recordId")
        @Expose
        private String recordId;
        @SerializedName("docName")
        @Expose
        private String docName;
        @SerializedName("docUrl")
        @Expose
        private String docUrl;
        /**
         * isOptional and verifyStatus are flag-like Strings; callers compare their text.
         */
        @SerializedName("isOptional")
        @Expose
        private String isOptional;
        @SerializedName("verifyStatus")
        @Expose
        private String verifyStatus;
        /**
         * The key here is lowercase message, unlike the wrapper's Message. Keys match
         * case-sensitively, so the two must not be swapped.
         */
        @SerializedName("message")
        @Expose
        private String message;

        public String getRecordId() {
            return recordId;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public String getIsOptional() {
            return isOptional;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class BankAccount {
    }
}
