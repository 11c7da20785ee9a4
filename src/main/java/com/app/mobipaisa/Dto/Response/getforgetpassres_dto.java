/*
 * Receives a JSON reply through Gson in which the MOBILE_APPLICATION wrapper carries a response
 * code, a Message and a userId, all as Strings. Only getters exist, so the values come from
 * deserialization.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpassres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * userId is read as text, so an id sent as a JSON number is stored as its string form.
         */
        @SerializedName("userId")
        @Expose
        private String userId;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getUserId() {
            return userId;
        }
    }
}
