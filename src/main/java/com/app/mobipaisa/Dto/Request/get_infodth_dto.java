/*
 * Wraps a user id, mobile number, operator code and token under the key "MOBILE_APPLICATION",
 * giving JSON of the form
 * {"MOBILE_APPLICATION":{"userId":..,"mobileNumber":..,"operatorCode":..,"tokenNumber":..}}.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_infodth_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_infodth_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Holds its four values only through the constructor. There are no getters, so code that needs
     * these values back must keep its own copies.
     */
    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("operatorCode")
        @Expose
        private String operatorCode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, mobileNumber, operatorCode, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorCode, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorCode = operatorCode;
            this.tokenNumber = tokenNumber;
        }
    }
}
