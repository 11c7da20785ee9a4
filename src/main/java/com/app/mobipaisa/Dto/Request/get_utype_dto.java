/*
 * Nests one value under the key "referalId" inside "MOBILE_APPLICATION" for Gson; no user id or
 * token is sent.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_utype_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_utype_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * The JSON key is spelled "referalId". Renaming the Java field does not change that key,
         * but editing the annotation does.
         */
        @SerializedName("referalId")
        @Expose
        private String referalId;

        public MOBILEAPPLICATION(String referalId) {
            this.referalId = referalId;
        }
    }
}
