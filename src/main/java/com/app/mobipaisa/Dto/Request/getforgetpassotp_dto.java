/*
 * Nests userId, otp, newPassword and deviceId under MOBILE_APPLICATION for Gson to serialize. It
 * has no tokenNumber field, so this body is sent without one.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpassotp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpassotp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * Values are stored exactly as passed and this class applies no validation, so any length
         * or content rules must be checked before construction.
         */
        @SerializedName("newPassword")
        @Expose
        private String newPassword;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        /**
         * All four parameters are Strings, so their order matters: otp and newPassword swapped
         * would still compile.
         */
        public MOBILEAPPLICATION(String userId, String otp, String newPassword, String deviceId) {
            this.userId = userId;
            this.otp = otp;
            this.newPassword = newPassword;
            this.deviceId = deviceId;
        }
    }
}
