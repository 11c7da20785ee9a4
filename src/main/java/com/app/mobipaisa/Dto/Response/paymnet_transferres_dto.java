/*
 * Maps the result of a payment or transfer: a response code, a message, a balance, two
 * identifiers, the mode, the amount, the charge, the total, the status and the time. Every field
 * is kept as text exactly as sent. Both the outer and the nested class implement Serializable, so
 * the whole parsed reply can pass through Java object serialization.
 */
package com.app.mobipaisa.Dto.Response;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing a field changes it, and data serialized earlier then fails to read with
 * InvalidClassException.
 */
public class paymnet_transferres_dto implements Serializable {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Must also implement Serializable, because the outer object holds it as a field. Otherwise
     * writing the outer object throws NotSerializableException.
     */
    public static class MOBILEAPPLICATION implements Serializable {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Text, unlike the Float balance in other replies. Parse it before arithmetic and check
         * for null first.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("transactionCharge")
        @Expose
        private String transactionCharge;
        /**
         * Taken as sent and not computed here from the amount and charge. Nothing checks that
         * "100" plus "2" matches a total of "102".
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("transactionStatus")
        @Expose
        private String transactionStatus;
        /**
         * Kept as the server's text with no date parsing. Any parsing or formatting belongs to the
         * caller.
         */
        @SerializedName("time")
        @Expose
        private String time;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMode() {
            return mode;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTime() {
            return time;
        }
    }
}
