/*
 * Carries a parsed JSON reply through Gson. A MOBILE_APPLICATION wrapper holds the response code,
 * Message and details of one transaction: amount, rechargeStatus, transaction and account numbers,
 * currentBalance and crDrAmountt. Only getters exist, so the values come solely from
 * deserialization.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthconn_res_dto {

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
         * Here currentBalance and transactionAmount are Strings, not Floats, so Gson keeps
         * whatever text arrives and callers must parse it before doing arithmetic.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * The JSON key is crDrAmountt exactly, and changing this annotation value would stop the
         * field from being filled.
         */
        @SerializedName("crDrAmountt")
        @Expose
        private String crDrAmountt;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }
    }
}
