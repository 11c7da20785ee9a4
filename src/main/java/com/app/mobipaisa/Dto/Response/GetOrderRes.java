/*
 * Maps a reply wrapped under MOBILE_APPLICATION onto a MobileApplication that carries only the
 * response and Message strings. Both levels have setters, so an instance can also be made without
 * parsing.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Gson matches names case-sensitively, so a reply that sends message in lower case leaves
         * this field null.
         */
        @SerializedName("Message")
        @Expose
        private String message;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
