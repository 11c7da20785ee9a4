/*
 * Builds the JSON body for a slab margin update that carries a switch id, an operator id, an
 * amount range and an amount. All of these, the amounts included, travel as strings, so no number
 * formatting happens here. The caller builds the inner object and passes it to the outer one,
 * which Gson writes under "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmarginPayout_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmarginPayout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("fromAmount")
        @Expose
        private String fromAmount;
        @SerializedName("toAmount")
        @Expose
        private String toAmount;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The arguments are stored in the order given. The three amount strings are adjacent and
         * of the same type, so swapping fromAmount and toAmount still compiles and is sent
         * unchanged.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String settSwitchId, String operatorId, String fromAmount, String toAmount, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.settSwitchId = settSwitchId;
            this.operatorId = operatorId;
            this.fromAmount = fromAmount;
            this.toAmount = toAmount;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
