/*
 * Asks for a user's day book for a single date, sending userId, date and tokenNumber inside the
 * MOBILE_APPLICATION object that Gson produces.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class daybook_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public daybook_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * date is a plain String with no parsing or validation here, so its layout must match what
         * the server reads.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String date, String tokenNumber) {
            this.userId = userId;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }
    }
}
