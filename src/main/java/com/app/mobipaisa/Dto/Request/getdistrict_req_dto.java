/*
 * Through Gson, serializes a userId, stateId and tokenNumber nested inside one MOBILE_APPLICATION
 * object; the outer class only wraps it and returns it from its getter.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdistrict_req_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdistrict_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
        }
    }
}
