/*
 * Builds the postpaid bill payment body. The operator, state, mobile number, amount, referenceId
 * and transferPin are packed into the inner object, which Gson serializes under
 * "MOBILE_APPLICATION". Compared with postpaidbill_fetch_req, this body adds stateId, referenceId
 * and transferPin.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaid_billPay_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public postpaid_billPay_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * referenceId is passed through untouched; this class neither creates nor checks it.
         */
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The eight String parameters are stored in a fixed order. A misordered call, for example
         * with mobileNumber and amount swapped, still compiles and sends the wrong values.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String stateId, String mobileNumber, String amount, String referenceId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.mobileNumber = mobileNumber;
            this.amount = amount;
            this.referenceId = referenceId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
