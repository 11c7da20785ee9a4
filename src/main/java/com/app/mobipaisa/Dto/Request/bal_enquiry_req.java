/*
 * Carries a balance enquiry for a mobile number, with the device id, the caller's latitude and
 * longitude, and the user id and token, inside the MOBILE_APPLICATION object Gson writes.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bal_enquiry_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public bal_enquiry_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * Unlike most requests here, tokenNumber is the first parameter and userId the last.
         * Passing userId first, as elsewhere, compiles and sends the two values under each other's
         * keys.
         */
        public MobileApplication(String tokenNumber, String mobileNumber, String latitude, String longitude, String deviceId, String userId) {
            this.tokenNumber = tokenNumber;
            this.mobileNumber = mobileNumber;
            this.latitude = latitude;
            this.longitude = longitude;
            this.deviceId = deviceId;
            this.userId = userId;
        }
    }
}
