/*
 * Wraps the reply to a remitter registration. Its field is typed as
 * remitterOtpres_dto.MOBILEAPPLICATION, so that class's fields decide which values Gson reads
 * under "MOBILE_APPLICATION". The nested MOBILEAPPLICATION here holds response, message and
 * currentBalance, and can be built directly through its three-argument constructor.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter_regres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Only declared constructor; the payload passed in, null included, is stored as given.
     */
    public remitter_regres_dto(remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public remitterOtpres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Payload with three fields: response, message and a currentBalance parsed as a Float.
     */
    public class MOBILEAPPLICATION {

        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;

        public MOBILEAPPLICATION() {
        }

        /**
         * Arguments go in the order response, message, currentBalance. As an inner class it needs
         * an enclosing instance, as in outer.new MOBILEAPPLICATION(...).
         */
        public MOBILEAPPLICATION(String response, String message, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.currentBalance = currentBalance;
        }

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
