/*
 * Builds the request body for fetching a postpaid bill; it holds userId, operatorId, mobileNumber,
 * amount and tokenNumber in the object that Gson writes under "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaidbill_fetch_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public postpaidbill_fetch_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        /**
         * amount is part of the fetch body as well, and as a String it is sent exactly as the
         * caller formats it.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * No validation happens here. An empty mobileNumber is serialized as an empty JSON string,
         * while a null one is dropped under Gson's defaults.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String mobileNumber, String amount, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.mobileNumber = mobileNumber;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
