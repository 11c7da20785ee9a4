/*
 * Carries an entered otp with the primaryKeyId and encodeFPTxnId values, plus userId, deviceId and
 * tokenNumber, as the MOBILE_APPLICATION object Gson writes from the outer wrapper. Every value is
 * fixed by the nested constructor, and the payload has no setters or getters.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public VerifyOtpReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFPTxnId;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Six String parameters in a row: keep the order userId, primaryKeyId, encodeFPTxnId, otp,
         * deviceId, tokenNumber, since the compiler cannot detect a swap.
         */
        public MobileApplication(String userId, String primaryKeyId, String encodeFPTxnId, String otp, String deviceId, String tokenNumber) {
            this.userId = userId;
            this.primaryKeyId = primaryKeyId;
            this.encodeFPTxnId = encodeFPTxnId;
            this.otp = otp;
            this.deviceId = deviceId;
            this.tokenNumber = tokenNumber;
        }
    }
}
