/*
 * Packs the data for an OTP request: user id, device id, token and the caller's latitude and
 * longitude. Gson writes all of them as strings nested under MOBILE_APPLICATION when it serializes
 * the outer object. Objects are filled only through the constructors.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public OtpRequest(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Latitude comes before longitude here, while UserOnboardingReq takes them the other way
         * round; both are Strings, so a swap compiles and silently exchanges the coordinates.
         */
        public MobileApplication(String userId, String latitude, String longitude, String deviceId, String tokenNumber) {
            this.userId = userId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.deviceId = deviceId;
            this.tokenNumber = tokenNumber;
        }
    }
}
