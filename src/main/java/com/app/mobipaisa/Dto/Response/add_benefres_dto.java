package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Response wrapper whose only JSON key is "MOBILE_APPLICATION".
 */
public class add_benefres_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private add_benefres_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The only constructor takes an argument, so the class has no no-argument constructor; a
     * mapper that requires one cannot instantiate it.
     */
    public add_benefres_dto(add_benefres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public add_benefres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(add_benefres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class; instances need an enclosing add_benefres_dto.
     */
    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        /**
         * Boxed Float, so it is null when the key is missing and unboxing it then throws
         * NullPointerException.
         */
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;

        public MOBILEAPPLICATION() {
        }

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
