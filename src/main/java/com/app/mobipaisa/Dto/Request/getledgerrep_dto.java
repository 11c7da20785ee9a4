/*
 * Sends a userId, a fromDate–toDate range, an index and a tokenNumber, nested under
 * MOBILE_APPLICATION, as a Gson-serialized body.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getledgerrep_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getledgerrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * fromDate and toDate are plain Strings, so this class checks neither their date format
         * nor which one comes first; they are written exactly as passed.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameter order is userId, fromDate, toDate, index, tokenNumber. Since all are Strings,
         * swapping the two dates still compiles.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String index, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
