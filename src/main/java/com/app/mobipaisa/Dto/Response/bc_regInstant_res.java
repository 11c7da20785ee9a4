/*
 * Models the same reply shape as bc_otp_res: under "MOBILE_APPLICATION" sit a status string, a
 * message and an Integer current balance. The nested class is an inner class, so code creating it
 * needs an enclosing bc_regInstant_res instance.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bc_regInstant_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private bc_regInstant_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bc_regInstant_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bc_regInstant_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Boxed Integer, so a missing key leaves null and unboxing it unchecked throws
         * NullPointerException. A fractional JSON value such as 7.5 cannot be read into it.
         */
        @Expose
        @SerializedName("currentBalance")
        private Integer currentBalance;

        public Integer getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Integer currentBalance) {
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
