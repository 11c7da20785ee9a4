/*
 * Nests userId, mobileNumber, otp and tokenNumber under MOBILE_APPLICATION for Gson; it has the
 * same fields as getupdatemobotp_dto plus otp.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemob_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatemob_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameter order is userId, mobileNumber, otp, tokenNumber. All are Strings, so swapping
         * mobileNumber and otp compiles and sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String otp, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }
    }
}
