/*
 * Holds the Gson request body of a mobileNumber and deviceId nested under MOBILE_APPLICATION; it
 * carries no userId or tokenNumber field.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpass_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpass_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        /**
         * Both arguments are Strings, taken in the order mobileNumber then deviceId, so swapping
         * them still compiles and sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String mobileNumber, String deviceId) {
            this.mobileNumber = mobileNumber;
            this.deviceId = deviceId;
        }
    }
}
