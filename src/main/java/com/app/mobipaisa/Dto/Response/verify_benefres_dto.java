/*
 * Models the reply to a beneficiary verification. The payload under "MOBILE_APPLICATION" holds
 * response, message, the "Beneficiary" string and a currentBalance parsed as a Float. Both classes
 * have constructors for building a reply in code. The payload is an inner class, so it needs an
 * enclosing verify_benefres_dto.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verify_benefres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Only constructor of the wrapper; it stores the given payload, null included.
     */
    public verify_benefres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * No-argument constructor that leaves every field null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Arguments go in the order response, message, beneficiary, currentBalance, which differs
         * from the field order below. Swapping two of the string arguments still compiles but
         * mixes up their values.
         */
        public MOBILEAPPLICATION(String response, String message, String beneficiary, Float currentBalance) {
            this.response = response;
            this.message = message;
            Beneficiary = beneficiary;
            this.currentBalance = currentBalance;
        }

        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * "Beneficiary" is one string as received, not a nested object.
         */
        @SerializedName("Beneficiary")
        @Expose
        private String Beneficiary;
        /**
         * A Float keeps about seven significant digits; 9876543.21, for example, is stored as
         * 9876543.0.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("response")
        @Expose
        private String response;

        public String getMessage() {
            return message;
        }

        public String getBeneficiary() {
            return Beneficiary;
        }

        public void setBeneficiary(String beneficiary) {
            Beneficiary = beneficiary;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }


    }

}
