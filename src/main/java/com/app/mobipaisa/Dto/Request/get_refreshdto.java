/*
 * Nests a user id, a transaction id and a token under "MOBILE_APPLICATION" so that Gson writes
 * them as one JSON object. The object is built by passing the inner object to the outer
 * constructor.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_refreshdto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_refreshdto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * transactionId comes second. Since all three parameters are Strings, passing the token
         * there by mistake would still compile.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;
        }
    }
}
