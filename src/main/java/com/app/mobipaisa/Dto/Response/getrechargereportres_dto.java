/*
 * Models the reply for a recharge report. MOBILE_APPLICATION holds status, a Float balance and a
 * list of Record entries, one per transaction, each with ids, time, operator name and icon,
 * account number, amount, liveId and status. Every element value is a raw String, so formatting
 * and arithmetic are left to the caller.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getrechargereportres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Float, so a missing key yields null and unboxing it would throw.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Null when absent, empty for an empty array, and kept in the server's order; nothing here
         * sorts by transactionTime.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        /**
         * transactionId and transactionNumber come from separate keys and are filled
         * independently; neither is derived from the other.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * Raw String with no date parsing, so sorting by it compares text, not time.
         */
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        /**
         * Kept as whatever String the server sends; nothing here loads or checks it.
         */
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * A String, so summing a report's amounts needs parsing each value first.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * Null for any record whose JSON lacks the key.
         */
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("status")
        @Expose
        private String status;

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getStatus() {
            return status;
        }
    }
}
