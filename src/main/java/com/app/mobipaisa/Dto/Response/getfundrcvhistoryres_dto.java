/*
 * Carries a list-style JSON reply through Gson. The MOBILE_APPLICATION wrapper gives the response,
 * Message, currentBalance and a record array, and each element becomes a Record with
 * transactionNumber, transactionTime, outletName, mobileNumber, transactionAmount, userBalance,
 * autoCredit and remark. Only getters exist, so instances come from deserialization, and callers
 * read down from getMOBILEAPPLICATION() to each Record.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundrcvhistoryres_dto {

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
         * The wrapper balance is a boxed Float while each Record's userBalance is a String, so
         * comparing the two needs a null check on this side and a parse on the Record side.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * This is null if the key is absent, so guard it before iterating.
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
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("userBalance")
        @Expose
        private String userBalance;
        /**
         * autoCredit is kept as whatever text the server sends, and the code does not map it to a
         * flag or boolean.
         */
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;
        @SerializedName("remark")
        @Expose
        private String remark;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getRemark() {
            return remark;
        }
    }
}
