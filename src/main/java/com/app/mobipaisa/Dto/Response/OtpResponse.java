/*
 * Parses the MOBILE_APPLICATION reply into a read-only MobileApplication holding response,
 * Message, primaryKeyId, encodeFPTxnId and three balances. The primaryKeyId and encodeFPTxnId keys
 * are the ones SendFingerReq.MobileApplication writes, and both sides type them as String. Values
 * read here can therefore go straight into that request's constructor.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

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
        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFPTxnId;
        /**
         * The balances mix types: this one is a Float that is null when absent, while aepsBalance
         * and dmtBalance stay strings. Comparing or adding them needs those two strings parsed
         * first.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("dmtBalance")
        @Expose
        private String dmtBalance;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }
    }
}
