/*
 * Wraps userId, mobileNumber and tokenNumber in a MOBILE_APPLICATION object, which Gson writes as
 * the request body. Both classes are set only by constructors.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemobotp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatemobotp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Under Gson's default settings a null mobileNumber is dropped from the JSON, so the
         * nested object would carry only userId and tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
