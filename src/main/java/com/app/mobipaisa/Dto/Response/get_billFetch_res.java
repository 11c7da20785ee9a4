/*
 * Parses the MOBILE_APPLICATION reply describing one fetched bill. MOBILEAPPLICATION holds
 * response and Message, a Float currentBalance, the customer name, the bill number and dates, the
 * due amount, a referenceId and an isTransferPin string. Gson fills everything, and nothing has a
 * setter.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_billFetch_res {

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
        /**
         * A boxed Float that is null when the key is absent; unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("customername")
        @Expose
        private String customername;
        @SerializedName("billNumber")
        @Expose
        private String billNumber;
        /**
         * billDate and duedate stay unparsed in the server's format. dueamount is text as well, so
         * "499.00" has to be parsed before any arithmetic.
         */
        @SerializedName("billDate")
        @Expose
        private String billDate;
        @SerializedName("duedate")
        @Expose
        private String duedate;
        @SerializedName("dueamount")
        @Expose
        private String dueamount;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        /**
         * A string flag, so any check compares text rather than a boolean.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getCustomername() {
            return customername;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getDueamount() {
            return dueamount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }
    }
}
