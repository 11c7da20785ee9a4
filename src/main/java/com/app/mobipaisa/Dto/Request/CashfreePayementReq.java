/*
 * Builds the JSON body of a payment request for Gson. It wraps userId, amount, remarks and
 * tokenNumber in a "MOBILE_APPLICATION" object, and amount is sent as a string.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashfreePayementReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public CashfreePayementReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The four parameters are all Strings, so passing amount and remarks in the wrong order
         * still compiles. A null argument leaves its key out of the JSON under Gson's defaults.
         */
        public MobileApplication(String userId, String amount, String remarks, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.remarks = remarks;
            this.tokenNumber = tokenNumber;
        }
    }
}
