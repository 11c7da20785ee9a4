/*
 * Builds the request body that sets a new PIN using an otp, wrapping userId, otp, newPin and
 * tokenNumber under "MOBILE_APPLICATION" for Gson.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pin_forgot_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public pin_forgot_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("newPin")
        @Expose
        private String newPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * otp and newPin are adjacent Strings, so swapping them still compiles. Both are kept as
         * text, so leading zeros survive.
         */
        public MOBILEAPPLICATION(String userId, String otp, String newPin, String tokenNumber) {
            this.userId = userId;
            this.otp = otp;
            this.newPin = newPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
