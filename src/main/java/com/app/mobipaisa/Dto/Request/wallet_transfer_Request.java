/*
 * Holds a wallet-transfer request for Gson: a user id, an amount, a token and a wallet value,
 * wrapped under "MOBILE_APPLICATION". Both the outer and the nested class have no-arg
 * constructors. The body can therefore be assembled empty and filled through setters, or built in
 * one step with the constructors.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class wallet_transfer_Request {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private wallet_transfer_Request.MOBILEAPPLICATION mOBILEAPPLICATION;

    public wallet_transfer_Request(wallet_transfer_Request.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Leaves the nested field null. With Gson's defaults the body serializes as "{}" until
     * setMOBILEAPPLICATION is called.
     */
    public wallet_transfer_Request() {
    }

    public wallet_transfer_Request.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(wallet_transfer_Request.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        public MOBILEAPPLICATION() {

        }

        /**
         * The order is userId, amount, tokenNumber, wallet, so tokenNumber comes before wallet.
         * All four are Strings, so a swap compiles silently.
         */
        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber, String wallet) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
            this.wallet = wallet;
        }

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * amount is a String, so a value such as 100.50 is sent as "100.50", with its text kept
         * exactly. No rounding or parsing happens here.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        @Expose
        @SerializedName("wallet")
        private String wallet;

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getWallet() {
            return wallet;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }
}
