/*
 * Assembles a recharge request body for Gson: userId, mobileNumber, operatorId, amount, stateId,
 * transferPin and tokenNumber nested under MOBILE_APPLICATION. The outer wrapper takes a built
 * nested instance and returns it unchanged from its getter.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmobilerecharge_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getmobilerecharge_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * amount is held as a String and written quoted, so an amount of "49" becomes
         * "amount":"49". This class does not parse or validate it.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Seven String parameters in a fixed order. Pairs such as operatorId and stateId, or
         * mobileNumber and amount, can be swapped without a compile error, so callers must follow
         * this order.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String amount, String stateId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.amount = amount;
            this.stateId = stateId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
