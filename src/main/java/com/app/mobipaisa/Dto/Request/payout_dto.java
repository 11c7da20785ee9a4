/*
 * Builds a payout request body with a payment mode, an amount, an account number and transferPin.
 * The caller fills the inner MOBILE_APPLICATION, and the outer wrapper makes Gson emit it under
 * "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payout_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public payout_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        /**
         * amount is sent as the exact text given, so the caller must format it; for example, "100"
         * and "100.00" produce different JSON.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * transferPin is written into the JSON as plain text alongside the other fields, so
         * anything that logs the serialized body also logs the PIN.
         */
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILE_APPLICATION(String userId, String paymentMode, String amount, String accountNumber, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.paymentMode = paymentMode;
            this.amount = amount;
            this.accountNumber = accountNumber;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
