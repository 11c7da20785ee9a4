package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Response wrapper holding one "MOBILE_APPLICATION" object with a Float balance.
 */
public class bcreg_res_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private bcreg_res_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bcreg_res_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bcreg_res_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class; instances need an enclosing bcreg_res_dto.
     */
    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        /**
         * Boxed Float: null when absent, and float precision can drop digits from large money
         * amounts.
         */
        @a_2
        @c_2("currentBalance")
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
