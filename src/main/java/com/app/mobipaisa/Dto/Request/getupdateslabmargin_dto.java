/*
 * Builds the JSON body for a slab margin update keyed by operator and slab range. The inner
 * MOBILEAPPLICATION holds seven strings, which Gson writes under "MOBILE_APPLICATION" once the
 * outer object wraps it.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmargin_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmargin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * slabRangeId and slabRange are sent as separate keys, and nothing here checks that they
         * agree.
         */
        @SerializedName("slabRangeId")
        @Expose
        private String slabRangeId;
        @SerializedName("slabRange")
        @Expose
        private String slabRange;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Each parameter is stored as given with no check, so an empty string reaches the request
         * unchanged. A null is dropped from the JSON under Gson's default settings.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String slabRangeId, String slabRange, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.slabRangeId = slabRangeId;
            this.slabRange = slabRange;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
