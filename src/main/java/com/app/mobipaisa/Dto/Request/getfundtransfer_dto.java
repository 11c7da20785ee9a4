/*
 * Carries a transfer request to Gson: userId, childId, amount, remarks, transferType and
 * tokenNumber nested under MOBILE_APPLICATION. The outer class is built from a ready nested object
 * and only hands it back through its getter.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundtransfer_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundtransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        /**
         * amount is a String, so it is sent exactly as formatted: "100.50" goes out as
         * "amount":"100.50", with no numeric parsing or rounding here.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("transferType")
        @Expose
        private String transferType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Six String parameters in a fixed order; swapping amount and remarks, for instance, still
         * compiles and sends each value under the wrong key.
         */
        public MOBILEAPPLICATION(String userId, String childId, String amount, String remarks, String transferType, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.amount = amount;
            this.remarks = remarks;
            this.transferType = transferType;
            this.tokenNumber = tokenNumber;
        }
    }
}
