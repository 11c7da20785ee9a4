/*
 * Wraps userId, index and tokenNumber in a MOBILE_APPLICATION object, so Gson emits
 * {"MOBILE_APPLICATION":{"userId":..,"index":..,"tokenNumber":..}}. The values are set only
 * through the constructors.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundrcvhistory_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundrcvhistory_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Under Gson's default settings a null argument is left out of the JSON rather than
         * written as null, so the nested object can arrive with fewer keys.
         */
        public MOBILEAPPLICATION(String userId, String index, String tokenNumber) {
            this.userId = userId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
