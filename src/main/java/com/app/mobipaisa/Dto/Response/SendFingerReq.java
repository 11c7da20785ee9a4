/*
 * Builds a JSON body wrapped under MOBILE_APPLICATION. A caller passes eight strings in a fixed
 * positional order to construct a MobileApplication, wraps it in SendFingerReq, and Gson writes
 * each field under its annotated key. Neither class declares a no-argument constructor, so
 * construction is how an instance gets filled. Setters then allow single fields to be replaced
 * before serialization.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFingerReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    /**
     * Stores the passed reference rather than a copy, so setter calls made later on that
     * MobileApplication still show up in the serialized output.
     */
    public SendFingerReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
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
        @SerializedName("requestRemarks")
        @Expose
        private String requestRemarks;
        /**
         * Whatever this string holds is passed through unchanged; nothing here validates or
         * reshapes it.
         */
        @SerializedName("pidData")
        @Expose
        private String pidData;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("deviceName")
        @Expose
        private String deviceName;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The eight parameters are all strings, in this order: userId, primaryKeyId,
         * encodeFPTxnId, requestRemarks, pidData, deviceId, deviceName, tokenNumber. Swapping two
         * of them compiles without error and sends each value under the wrong key. A null argument
         * makes Gson, under its default settings, leave that key out of the JSON entirely.
         */
        public MobileApplication(String userId, String primaryKeyId, String encodeFPTxnId, String requestRemarks, String pidData, String deviceId, String deviceName, String tokenNumber) {
            this.userId = userId;
            this.primaryKeyId = primaryKeyId;
            this.encodeFPTxnId = encodeFPTxnId;
            this.requestRemarks = requestRemarks;
            this.pidData = pidData;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getRequestRemarks() {
            return requestRemarks;
        }

        public void setRequestRemarks(String requestRemarks) {
            this.requestRemarks = requestRemarks;
        }

        public String getPidData() {
            return pidData;
        }

        public void setPidData(String pidData) {
            this.pidData = pidData;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
