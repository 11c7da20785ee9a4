/*
 * Models a Gson-mapped reply whose outer class only wraps a "MOBILE_APPLICATION" object holding a
 * status string, a message and a numeric current balance.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class add_benefres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private add_benefres_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Building an
     * instance in code means first creating a MOBILEAPPLICATION, which as an inner class needs an
     * enclosing add_benefres_dto.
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

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * A boxed Float, so an absent key leaves it null, and unboxing getCurrentBalance() without
         * a check throws NullPointerException.
         */
        @Expose
        @SerializedName("currentBalance")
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
