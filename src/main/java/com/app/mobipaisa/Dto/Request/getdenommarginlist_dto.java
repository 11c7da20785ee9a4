/*
 * Wraps a userId, slabId and tokenNumber in a nested MOBILE_APPLICATION object, so Gson produces a
 * body such as {"MOBILE_APPLICATION":{"userId":"u","slabId":"s","tokenNumber":"t"}}.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdenommarginlist_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdenommarginlist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All three parameters are Strings, so passing them in the wrong order still compiles and
         * sends, say, the slab value under userId. The nested class has no setters, so these
         * values are fixed once built.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.tokenNumber = tokenNumber;
        }
    }
}
