/*
 * Builds the JSON body for a slab margin update that holds an operator id and an amount but no
 * range fields. The outer object wraps the inner one, so Gson nests its five strings under
 * "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmargindmt_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmargindmt_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * amount is a String, so whatever text the caller passes, such as "1.50", is sent exactly
         * as written.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
