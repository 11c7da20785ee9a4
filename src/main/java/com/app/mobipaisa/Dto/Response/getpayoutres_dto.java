/*
 * Models the reply to a payout call. MOBILE_APPLICATION holds status, two balances, recharge
 * status, transaction number, liveId and time, all as Strings. Both levels also have setters, so
 * the object can be built or changed in code as well as filled by Gson. Gson writes the private
 * fields directly and does not call those setters.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getpayoutres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Replacing the wrapper swaps every nested value at once; passing null makes
     * getMOBILEAPPLICATION return null.
     */
    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * A second balance kept next to currentBalance. Both are Strings, so any arithmetic
         * between them needs parsing first.
         */
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        /**
         * Raw String from the server; no parsing or time zone handling happens here.
         */
        @SerializedName("time")
        @Expose
        private String time;

        public String getResponse() {
            return response;
        }

        /**
         * Each setter stores the value as given, with no checks or trimming.
         */
        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
