package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Response wrapper holding one "MOBILE_APPLICATION" object.
 */
public class bc_otp_res {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private bc_otp_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bc_otp_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bc_otp_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class; instances need an enclosing bc_otp_res.
     */
    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        /**
         * Boxed Integer: null if the key is absent, and a fractional balance in the JSON will not
         * fit this type.
         */
        @a_2
        @c_2("currentBalance")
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
