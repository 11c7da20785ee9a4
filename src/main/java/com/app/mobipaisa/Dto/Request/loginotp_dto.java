/*
 * Builds the login request that adds an otp and a userId to the fields sent by login_dto. The
 * eight strings go into the inner object, and Gson nests them under "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class loginotp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public loginotp_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userName")
        @Expose
        private String userName;
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * otp is a String, so the leading zero in a code such as "012345" survives, which an
         * integer field would lose.
         */
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("fcmToken")
        @Expose
        private String fcmToken;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        /**
         * The parameters are assigned in declaration order with no checks. Because several String
         * parameters are adjacent, a misordered call still compiles, so each argument must line up
         * with this signature.
         */
        public MOBILE_APPLICATION(String userId, String userName, String password, String otp, String fcmToken, String deviceId, String latitude, String longitude) {
            this.userId = userId;
            this.userName = userName;
            this.password = password;
            this.otp = otp;
            this.fcmToken = fcmToken;
            this.deviceId = deviceId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
