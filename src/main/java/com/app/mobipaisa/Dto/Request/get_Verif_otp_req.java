/*
 * Nests a mobile number and an OTP under "MOBILE_APPLICATION" for Gson; unlike most request
 * objects here, it carries no userId or tokenNumber.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_Verif_otp_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_Verif_otp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("otp")
        @Expose
        private String otp;

        /**
         * Both values are plain Strings taken as given, so leading zeros or a plus sign in the
         * number reach the JSON intact.
         */
        public MOBILEAPPLICATION(String mobileNumber, String otp) {
            this.mobileNumber = mobileNumber;
            this.otp = otp;
        }
    }
}
