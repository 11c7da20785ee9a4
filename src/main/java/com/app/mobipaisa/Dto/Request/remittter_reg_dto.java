package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

/**
 * Request body whose only member is written under the key "MOBILE_APPLICATION", so every field of
 * the nested class is sent one level down inside that object.
 */
public class remittter_reg_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The wrapper may be built with null, in which case the nested object is missing from the
     * request.
     */
    public remittter_reg_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Has a no-argument constructor as well as the full one, so it can be created empty and filled
     * with setters.
     */
    public static class MOBILEAPPLICATION {
        public MOBILEAPPLICATION() {

        }

        /**
         * The argument order must match the parameter list exactly; every argument is a String, so
         * swapping two of them still compiles and sends wrong values.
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

        @a_2
        @c_2("userId")
        private String userId;
        /**
         * The Java name mobileNumber goes out under the key "senderMobile", so renaming the field
         * does not change the request, but changing this annotation value does.
         */
        @a_2
        @c_2("senderMobile")
        private String mobileNumber;
        @a_2
        @c_2("firstName")
        private String firstName;
        @a_2
        @c_2("lastName")
        private String lastName;
        @a_2
        @c_2("pincode")
        private String pincode;
        @a_2
        @c_2("address")
        private String address;
        /**
         * Carries the one-time code together with tokenNumber, so both must be set before the
         * request is sent.
         */
        @a_2
        @c_2("otp")
        private String otp;
        @a_2
        @c_2("tokenNumber")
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
