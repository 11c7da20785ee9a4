/*
 * Models a Gson-mapped reply that holds, under "MOBILE_APPLICATION", a status string, a message
 * and a Float current balance. The nested class is an inner class, so code creating it needs an
 * enclosing bcreg_res_dto instance.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bcreg_res_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private bcreg_res_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bcreg_res_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bcreg_res_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * A Float keeps fractions but only about seven significant digits. For example, 1234567.89
         * is held as 1234567.875 and prints as 1234567.9, and an absent key leaves null.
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
