/*
 * Nests a user id, a date range, an operator type and a token under "MOBILE_APPLICATION" for Gson;
 * the outer class only wraps the inner object.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_profitreport_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_profitreport_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * fromDate and toDate are plain Strings. Nothing here parses them, checks their format or
         * checks that from comes before to, so the caller's text is sent as is.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, fromDate, toDate, operatorType, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String operatorType, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.operatorType = operatorType;
            this.tokenNumber = tokenNumber;
        }
    }
}
