/*
 * Builds the JSON body for registering a remitter. The outer object holds one nested object, which
 * Gson writes under the key "MOBILE_APPLICATION". That nested object carries the user id, the
 * sender's mobile, first and last name, pincode, address, OTP and token. A caller fills the nested
 * object in one of two ways: with all eight values at once, or empty and then through its setters.
 * The caller wraps it in the outer object and hands that to Gson, which produces
 * {"MOBILE_APPLICATION":{"userId":...,"senderMobile":...}}. Nothing is checked here, and every
 * value is a String sent as given.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remittter_reg_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public remittter_reg_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        /**
         * Leaves every field null, so the object is filled through the setters before it is sent.
         * Fields never set are dropped from Gson's default output rather than written as null.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * All eight arguments are Strings, so their order is the only guard. Swapping, for
         * example, firstName and lastName still compiles and sends each value under the other's
         * key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String firstName, String lastName, String pincode, String address, String otp, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.firstName = firstName;
            this.lastName = lastName;
            this.pincode = pincode;
            this.address = address;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * Stored as mobileNumber but written to JSON as "senderMobile". The getter and setter
         * names have no effect on the key.
         */
        @Expose
        @SerializedName("senderMobile")
        private String mobileNumber;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("otp")
        private String otp;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public String getAddress() {
            return address;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOtp() {
            return otp;
        }

        public String getPincode() {
            return pincode;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
