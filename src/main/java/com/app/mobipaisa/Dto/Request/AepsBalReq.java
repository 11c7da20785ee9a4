/*
 * Builds the JSON body of an AePS balance request for Gson. The outer object holds one
 * MobileApplication under "MOBILE_APPLICATION", giving {"MOBILE_APPLICATION":{"userId":…, …}}.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsBalReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public AepsBalReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    /**
     * The fields are private and have no getters, so they are only ever read by Gson's reflection.
     * Constructors are the only way to set them.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("requestRemarks")
        @Expose
        private String requestRemarks;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("bankIin")
        @Expose
        private String bankIin;
        @SerializedName("deviceName")
        @Expose
        private String deviceName;
        @SerializedName("pidData")
        @Expose
        private String pidData;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All twelve parameters are Strings, so only their order maps values to keys. Here amount
         * is sixth, between aadharNumber and longitude. Swapped arguments compile without error.
         */
        public MobileApplication(String userId, String mobileNumber, String requestRemarks, String deviceId, String aadharNumber, String amount, String longitude, String latitude, String bankIin, String deviceName, String pidData, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.requestRemarks = requestRemarks;
            this.deviceId = deviceId;
            this.aadharNumber = aadharNumber;
            this.amount = amount;
            this.longitude = longitude;
            this.latitude = latitude;
            this.bankIin = bankIin;
            this.deviceName = deviceName;
            this.pidData = pidData;
            this.tokenNumber = tokenNumber;
        }

        /**
         * This overload has eleven parameters and no amount, which stays null. Gson leaves null
         * fields out unless serializeNulls is set, so the body then has no "amount" key. A call
         * with eleven arguments picks this overload, and one with twelve picks the other.
         */
        public MobileApplication(String userId, String mobileNumber, String requestRemarks, String deviceId, String aadharNumber, String longitude, String latitude, String bankIin, String deviceName, String pidData, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.requestRemarks = requestRemarks;
            this.deviceId = deviceId;
            this.aadharNumber = aadharNumber;
            this.longitude = longitude;
            this.latitude = latitude;
            this.bankIin = bankIin;
            this.deviceName = deviceName;
            this.pidData = pidData;
            this.tokenNumber = tokenNumber;
        }
    }
}
