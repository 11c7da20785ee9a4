/*
 * Builds a bank-details body for Gson: userId, accountName, bankName, accountNumber, accountType,
 * branchName, ifscCode and tokenNumber nested under MOBILE_APPLICATION. The outer class only wraps
 * that nested instance.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatebank_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatebank_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * accountNumber is a String, so leading zeros are kept: "0012" goes out as
         * "accountNumber":"0012", whereas a numeric field would have turned it into 12.
         */
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountType")
        @Expose
        private String accountType;
        @SerializedName("branchName")
        @Expose
        private String branchName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eight String parameters in a fixed order. accountName and bankName, or accountNumber and
         * ifscCode, can be swapped without a compile error, so the call must follow this order.
         */
        public MOBILEAPPLICATION(String userId, String accountName, String bankName, String accountNumber, String accountType, String branchName, String ifscCode, String tokenNumber) {
            this.userId = userId;
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.accountType = accountType;
            this.branchName = branchName;
            this.ifscCode = ifscCode;
            this.tokenNumber = tokenNumber;
        }
    }
}
