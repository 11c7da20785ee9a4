/*
 * Builds the request body that carries a remitter's first and last name, pincode and address for a
 * senderMobile, together with userId and tokenNumber. These are packed into the inner object,
 * which Gson nests under "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter_otp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public remitter_otp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        /**
         * pincode stays a String, so a value such as "012345" keeps its leading zero.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The seven String parameters are stored in order. firstName and lastName are adjacent, so
         * swapping them compiles and sends the names reversed.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String firstName, String lastName, String pincode, String address, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.firstName = firstName;
            this.lastName = lastName;
            this.pincode = pincode;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }
    }
}
