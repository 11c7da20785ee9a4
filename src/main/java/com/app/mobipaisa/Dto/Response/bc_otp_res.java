/*
 * Models a Gson-mapped reply that holds, under "MOBILE_APPLICATION", only a status string, a
 * message and an Integer current balance. The nested class is an inner class, so code creating it
 * needs an enclosing bc_otp_res instance.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bc_otp_res {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private bc_otp_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bc_otp_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bc_otp_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Gson reads this key as a whole number, so a fractional value such as 12.5 fails to
         * parse. An absent key leaves it null.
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
