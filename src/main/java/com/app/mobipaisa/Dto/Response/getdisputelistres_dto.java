/*
 * Gson target for a JSON reply that lists records. The MOBILE_APPLICATION wrapper gives the
 * response code, Message, currentBalance and a record array, and each element becomes a Record
 * with ten string fields such as transactionNumber, addDate, liveId, adminRemark and
 * requestStatus. Only getters are defined, so objects are filled by deserialization alone. Callers
 * walk from getMOBILEAPPLICATION() to getRecord() and then to each Record.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdisputelistres_dto {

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
         * This is null when the reply omits the record key, while an empty JSON array gives an
         * empty list, so a loop must guard against the null case.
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
        /**
         * addDate is kept as the raw text the server sends, and any date parsing or formatting is
         * left to the caller.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        /**
         * This key is lower-case message, unlike the wrapper's Message key, so the two are
         * separate fields and neither fills the other.
         */
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("adminRemark")
        @Expose
        private String adminRemark;
        @SerializedName("requestStatus")
        @Expose
        private String requestStatus;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMessage() {
            return message;
        }

        public String getAdminRemark() {
            return adminRemark;
        }

        public String getRequestStatus() {
            return requestStatus;
        }
    }
}
