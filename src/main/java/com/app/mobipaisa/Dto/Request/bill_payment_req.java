/*
 * Request body for a bill payment. Gson writes it as one object under the key
 * "MOBILE_APPLICATION", whose fields carry the user, mobile number, five option values, amount,
 * operator id, transfer PIN and token. Values are set only through the constructors, and the shown
 * code never changes them afterwards.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bill_payment_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public bill_payment_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Static nested class, so Gson can create and serialize it without an outer instance.
     */
    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("option1")
        @Expose
        private String option1;
        @SerializedName("option2")
        @Expose
        private String option2;
        @SerializedName("option3")
        @Expose
        private String option3;
        @SerializedName("option4")
        @Expose
        private String option4;
        @SerializedName("option5")
        @Expose
        private String option5;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All eleven parameters are Strings, so the order matters. Swapping two of them, such as
         * amount and operatorId, still compiles but puts each value under the other's JSON key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String option1, String option2, String option3, String option4, String option5, String amount, String operatorId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.option4 = option4;
            this.option5 = option5;
            this.amount = amount;
            this.operatorId = operatorId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
