/*
 * Holds a reply that Gson reads from JSON whose MOBILE_APPLICATION key wraps a response string, a
 * Message string and a currentBalance number. Callers reach these values through
 * getMOBILEAPPLICATION().
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getadddisputeres_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION{
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The JSON key is Message with a capital M, so a lower-case message key would not match
         * it.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Boxed Float, so an absent value stays null instead of 0.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
