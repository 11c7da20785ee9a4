/*
 * Maps a JSON reply whose only top-level key, MOBILE_APPLICATION, holds response, Message and a
 * numeric currentBalance. Gson fills the wrapper and its inner object, and callers read both
 * through the getters.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddreqres_dto {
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
         * Matches only the capitalised Message key.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Float, not float, so a missing balance reads as null, and unboxing it throws
         * NullPointerException.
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
