/*
 * Carries a signup request to Gson. The outer object wraps one nested record that Gson writes
 * under "MOBILE_APPLICATION". That record holds user type, name, outlet name, mobile, email,
 * address, pincode, state and city ids, referral id, OTP and device id. The record can be created
 * only through its twelve-String constructor, so every value is fixed at creation and some can
 * later be changed by the setters. Unlike the other request bodies in this package, its fields
 * carry no @Expose. A Gson that filters on that annotation would therefore skip them, and the
 * default Gson writes them all.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class signup_dto {

    /**
     * The field and its type share the name MOBILE_APPLICATION. Where Java expects a value, the
     * name resolves to the field; where it expects a type, it resolves to the nested class.
     */
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public signup_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION
    {




        /**
         * Twelve positional Strings, stored without any check. A swapped pair such as stateId and
         * cityId compiles and is sent as is. A null argument is omitted from the JSON under Gson's
         * defaults.
         */
        public MOBILE_APPLICATION(String userType, String name, String outletName, String mobileNumber, String email, String address, String pincode, String stateId, String cityId, String referalId, String otp, String deviceId) {
            this.userType = userType;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.address = address;
            this.pincode = pincode;
            this.stateId = stateId;
            this.cityId = cityId;
            this.referalId = referalId;
            this.otp = otp;
            this.deviceId = deviceId;
        }

        /**
         * Each JSON key here equals its field name. The annotation keeps the key fixed if the Java
         * field is renamed.
         */
        @SerializedName("userType")
      private String userType;
      @SerializedName("name")
      private String name;

      @SerializedName("outletName")
      private String outletName;

      @SerializedName("mobileNumber")
      private String mobileNumber;

      @SerializedName("email")
      private String email;

      @SerializedName("address")
      private String address;

      @SerializedName("pincode")
      private String pincode;

      @SerializedName("stateId")
      private String stateId;

      @SerializedName("cityId")
      private String cityId;

      /**
       * The key is spelled "referalId", and the receiving side gets the value under exactly that
       * spelling.
       */
      @SerializedName("referalId")
      private String referalId;

      /**
       * In this class, otp and deviceId are assigned only by the constructor.
       */
      @SerializedName("otp")
      private String otp;

      @SerializedName("deviceId")
      private String deviceId;

        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getReferalId() {
            return referalId;
        }

        public String getStateId() {
            return stateId;
        }

        public String getUserType() {
            return userType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setReferalId(String referalId) {
            this.referalId = referalId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
