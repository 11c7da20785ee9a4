/*
 * Maps a JSON reply whose "MOBILE_APPLICATION" object carries a response, a message, a current
 * balance, two string flags and two nested records, UserDetail and AccountDetail. Gson fills every
 * field by reflection, and callers read them only through getters, so nothing in these classes
 * changes them after parsing. Missing keys leave fields null, including the nested records, so
 * each getter result must be checked before use.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsbcResDto {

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
        /**
         * As in AepsResponse, this key is "Message" with a capital M and must match exactly for
         * Gson to fill it.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * currentBalance is a boxed Float, and Gson leaves it null when the key is absent, so
         * unboxing getCurrentBalance() to float then throws NullPointerException. A Float holds
         * only about seven significant digits, so a balance such as 12345678.91 comes back as
         * 12345679.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("eKyc")
        @Expose
        private String eKyc;
        @SerializedName("openPage")
        @Expose
        private String openPage;
        @SerializedName("userDetail")
        @Expose
        private UserDetail userDetail;
        @SerializedName("accountDetail")
        @Expose
        private AccountDetail accountDetail;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        /**
         * This getter is named geteKyc after the field name, so a search for getEKyc finds
         * nothing.
         */
        public String geteKyc() {
            return eKyc;
        }

        public String getOpenPage() {
            return openPage;
        }

        public UserDetail getUserDetail() {
            return userDetail;
        }

        public AccountDetail getAccountDetail() {
            return accountDetail;
        }
    }

    /**
     * UserDetail holds identity, address and shop fields as plain strings. shopImage, cancelCheck
     * and aadharCard are also stored as the text the server sends, without any decoding here.
     */
    public static class UserDetail {

        @SerializedName("bcId")
        @Expose
        private String bcId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("alternateMobile")
        @Expose
        private String alternateMobile;
        /**
         * panNumber and companyPan are separate keys, and Gson fills each one only from its own
         * key.
         */
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("companyPan")
        @Expose
        private String companyPan;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        /**
         * pincode is a String, so leading zeros are kept.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("shopImage")
        @Expose
        private String shopImage;
        @SerializedName("cancelCheck")
        @Expose
        private String cancelCheck;
        @SerializedName("aadharCard")
        @Expose
        private String aadharCard;

        public String getBcId() {
            return bcId;
        }

        public String getName() {
            return name;
        }

        public String getAlternateMobile() {
            return alternateMobile;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getCompanyPan() {
            return companyPan;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateName() {
            return stateName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getShopImage() {
            return shopImage;
        }

        public String getCancelCheck() {
            return cancelCheck;
        }

        public String getAadharCard() {
            return aadharCard;
        }
    }

    /**
     * AccountDetail holds the bank account fields. accountNumber is a String, so leading zeros and
     * long numbers are kept exactly, which a numeric type would not guarantee.
     */
    public static class AccountDetail {

        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("bankBranchName")
        @Expose
        private String bankBranchName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
