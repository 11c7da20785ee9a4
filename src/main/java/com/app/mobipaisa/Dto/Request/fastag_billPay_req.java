/*
 * Uses exactly the layout of electricity_billPay_req: operatorId, option1 to option5, amount,
 * referenceId, transferPin, user id and token, which Gson wraps under MOBILE_APPLICATION. Because
 * the field names and their order are the same, the JSON alone cannot tell an instance of this
 * class from the electricity request.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class fastag_billPay_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public fastag_billPay_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * The five option fields hold whatever the caller supplies. A null one is dropped under
         * Gson's default settings, while an empty one is sent as "".
         */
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
         * As in electricity_billPay_req, amount is followed by referenceId and transferPin before
         * tokenNumber. All eleven parameters are Strings, so only reading the call site checks the
         * order.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1, String option2, String option3, String option4, String option5, String amount, String referenceId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.option4 = option4;
            this.option5 = option5;
            this.amount = amount;
            this.referenceId = referenceId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
