/*
 * Turns a JSON reply into objects through Gson. A MOBILE_APPLICATION wrapper holds the response,
 * Message, currentBalance and a record array, and each element is a Record of eight strings:
 * transactionNumber, transactionTime, transactionType, transactionAmount, outletName, userBalance,
 * status and remark. There are getters only, so objects come from parsing, and callers go from
 * getMOBILEAPPLICATION() to getRecord() and then to each Record.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getledgerrepres_dto {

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
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * This is null if the key is missing.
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

        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;
        /**
         * transactionType and status arrive as free text and the class does not map them to an
         * enum, so any comparison is by string value and case matters.
         */
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        /**
         * transactionAmount and userBalance are Strings, so sums or sorting by amount need parsing
         * first, and that parsing fails on non-numeric text.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("userBalance")
        @Expose
        private String userBalance;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("remark")
        @Expose
        private String remark;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
