/*
 * Collects nine string values under "MOBILE_APPLICATION" so that Gson writes them as one nested
 * JSON object. Among them are a payment mode, bank and account ids, an amount, a reference id,
 * remarks and an image string. The inner object is filled once through its constructor and then
 * wrapped by the outer class; no value is checked or converted.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddreq_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddreq_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("accountId")
        @Expose
        private String accountId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        /**
         * The image is carried as a String. Whatever encoding the caller applied is written
         * unchanged, so a large value makes the whole JSON body large.
         */
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * There are nine same-typed parameters, and bankId and accountId sit next to each other,
         * so they can be swapped without a compile error.
         */
        public MOBILEAPPLICATION(String userId, String paymentMode, String bankId, String accountId, String amount, String referenceId, String remarks, String image, String tokenNumber) {
            this.userId = userId;
            this.paymentMode = paymentMode;
            this.bankId = bankId;
            this.accountId = accountId;
            this.amount = amount;
            this.referenceId = referenceId;
            this.remarks = remarks;
            this.image = image;
            this.tokenNumber = tokenNumber;
        }
    }
}
