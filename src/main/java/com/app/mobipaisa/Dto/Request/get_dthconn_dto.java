/*
 * Gathers eight string values that Gson writes under "MOBILE_APPLICATION": a name, mobile number,
 * address, amount, transfer PIN and operator id, alongside the user id and token. The inner object
 * is filled once through its constructor and then wrapped by the outer class; neither class
 * validates or formats anything.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthconn_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_dthconn_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * The amount travels as a String, so whatever text the caller passes, such as "199.00",
         * appears verbatim in the JSON.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, name, mobileNumber, address, amount, transferPin, operatorId,
         * tokenNumber. Because all are Strings, a misordered call compiles and puts values under
         * the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String name, String mobileNumber, String address, String amount, String transferPin, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.mobileNumber = mobileNumber;
            this.address = address;
            this.amount = amount;
            this.transferPin = transferPin;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }
    }
}
