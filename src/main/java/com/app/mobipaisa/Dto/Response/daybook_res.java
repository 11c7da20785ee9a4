/*
 * Parses a MOBILE_APPLICATION reply into a read-only MobileApplication with response, Message, a
 * Float currentBalance and a record list. Each Record carries nine amount strings, from opening
 * through closing, under keys that must match exactly as annotated.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class daybook_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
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
         * Every amount here is a String, so a calculation such as adding two of them needs a parse
         * first. For example, new BigDecimal("100.50").add(new BigDecimal("20")) gives 120.50,
         * while a non-numeric string throws NumberFormatException.
         */
        @SerializedName("opening")
        @Expose
        private String opening;
        @SerializedName("purchase")
        @Expose
        private String purchase;
        @SerializedName("debit")
        @Expose
        private String debit;
        @SerializedName("commission")
        @Expose
        private String commission;
        @SerializedName("surcharge")
        @Expose
        private String surcharge;
        @SerializedName("transfer")
        @Expose
        private String transfer;
        @SerializedName("revert")
        @Expose
        private String revert;
        /**
         * A separate key from revert. Gson matches keys exactly, so each field fills only from its
         * own key.
         */
        @SerializedName("revertd")
        @Expose
        private String revertd;
        @SerializedName("closing")
        @Expose
        private String closing;

        public String getOpening() {
            return opening;
        }

        public String getPurchase() {
            return purchase;
        }

        public String getDebit() {
            return debit;
        }

        public String getCommission() {
            return commission;
        }

        public String getSurcharge() {
            return surcharge;
        }

        public String getTransfer() {
            return transfer;
        }

        public String getRevert() {
            return revert;
        }

        public String getRevertd() {
            return revertd;
        }

        public String getClosing() {
            return closing;
        }
    }
}
