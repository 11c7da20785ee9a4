/*
 * Holds the JSON body of a UPI token request: a wrapper whose one field is written under the key
 * MOBILE_APPLICATION, around a nested object of five strings. Callers fill the nested object with
 * its full constructor, or with the no-argument constructor and setters. They then pass it to the
 * wrapper's constructor before Gson serializes the whole tree.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupitoken_dto {

    public getupitoken_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("amount")
        private String amount;

        /**
         * The JSON key upiApp comes from the annotation, not from this lower-case field name, so
         * renaming the field leaves the wire format unchanged.
         */
        @Expose
        @SerializedName("upiApp")
        private String upiapp;


        @Expose
        @SerializedName("checkPaid")
        private String checkPaid;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Fields left unset stay null, and Gson by default omits null fields, so those keys are
         * simply absent from the request.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String amount, String upiapp, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiapp = upiapp;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getCheckPaid() {
            return checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getupiapp() {
            return upiapp;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setupiapp(String upiapp) {
            this.upiapp = upiapp;
        }
    }
}
