/*
 * Models the reply listing received payment requests. MOBILE_APPLICATION holds status, a Float
 * balance and a list of Record entries. Each entry describes one request by outlet name, mobile
 * number, reference, amount, image URL, status and add date, all as Strings.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getrcvpaymentreqres_dto {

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
         * Float, so a missing key leaves null and a value that cannot be read as a number fails
         * parsing.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Null when the key is absent, empty for an empty array; order follows the JSON.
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

        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        /**
         * Kept as a String, so totals or comparisons need explicit parsing by the caller.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * A URL kept as a String; nothing here checks it or loads it.
         */
        @SerializedName("imgUrl")
        @Expose
        private String imgUrl;
        /**
         * A plain String; the set of status values is decided by the server, not here.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getRequestId() {
            return requestId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getAmount() {
            return amount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
