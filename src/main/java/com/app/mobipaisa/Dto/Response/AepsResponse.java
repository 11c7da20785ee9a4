/*
 * Maps a JSON reply whose top-level key "MOBILE_APPLICATION" holds a status block with a response,
 * message, status and transactionId. The block can also carry one Data record and a dataList of
 * DataList rows. There are no constructors or setters, so Gson fills the fields by reflection and
 * callers read them through getters. Any key missing from the reply leaves its field null, so
 * callers must check getData and getDataList before use.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsResponse {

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
        /**
         * This key is "Message" with a capital M, unlike its neighbours. Gson matches names
         * case-sensitively, so a reply using "message" would leave this field null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("data")
        @Expose
        private Data data;
        /**
         * Gson builds this as a List of DataList. A JSON null or a missing key gives null, and an
         * empty array gives an empty list.
         */
        @SerializedName("dataList")
        @Expose
        private List<DataList> dataList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public Data getData() {
            return data;
        }

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public static class Data {

        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        /**
         * The transaction amount and balance are Strings, so they arrive exactly as the server
         * formats them and must be parsed before any arithmetic.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("balanceAmount")
        @Expose
        private String balanceAmount;
        @SerializedName("bankRRN")
        @Expose
        private String bankRRN;
        /**
         * dateTime is unparsed text; any conversion to a date must happen outside this class.
         */
        @SerializedName("dateTime")
        @Expose
        private String dateTime;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getBankRRN() {
            return bankRRN;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    public static class DataList {

        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("txnType")
        @Expose
        private String txnType;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("narration")
        @Expose
        private String narration;

        /**
         * Each row's date, txnType, amount and narration are plain strings read as received, with
         * no parsing or ordering applied here.
         */
        public String getDate() {
            return date;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getNarration() {
            return narration;
        }
    }
}
