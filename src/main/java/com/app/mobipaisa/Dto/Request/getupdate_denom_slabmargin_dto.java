/*
 * Carries an update body for Gson: userId, slabId, operatorId, commission, surcharge, amount,
 * denomId and tokenNumber nested under MOBILE_APPLICATION. The outer class stores that nested
 * instance and returns it from its getter.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdate_denom_slabmargin_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdate_denom_slabmargin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * commission, surcharge and amount are Strings, so a value like "2.5" is sent quoted and
         * unparsed. This class does not check that the values are numeric or relate them to each
         * other.
         */
        @SerializedName("commission")
        @Expose
        private String commission;
        @SerializedName("surcharge")
        @Expose
        private String surcharge;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("denomId")
        @Expose
        private String denomId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eight String parameters in a fixed order. commission, surcharge and amount sit side by
         * side, so swapping any two compiles and sends the values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String commission, String surcharge, String amount, String denomId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.commission = commission;
            this.surcharge = surcharge;
            this.amount = amount;
            this.denomId = denomId;
            this.tokenNumber = tokenNumber;
        }
    }
}
