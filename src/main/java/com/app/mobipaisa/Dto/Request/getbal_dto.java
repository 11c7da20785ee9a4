/*
 * Nests a user id, a fetch mode and a token under "MOBILE_APPLICATION" for Gson, producing one
 * nested JSON object.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbal_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getbal_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * fetchMode is an unrestricted String; this class does not limit it to any set of values.
         */
        @SerializedName("fetchMode")
        @Expose
        private String fetchMode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, fetchMode, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String fetchMode, String tokenNumber) {
            this.userId = userId;
            this.fetchMode = fetchMode;
            this.tokenNumber = tokenNumber;
        }
    }
}
