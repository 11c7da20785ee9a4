/*
 * Builds the JSON body for a slab update request. The caller fills a MOBILEAPPLICATION with five
 * strings and wraps it in the outer object, and Gson writes it as a single object under the key
 * "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslab_dto {

    /**
     * The outer JSON key comes from this annotation, not from the Java field name, so renaming the
     * field does not change the request.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("slabName")
        @Expose
        private String slabName;
        @SerializedName("slabDetails")
        @Expose
        private String slabDetails;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The fields are set only here and have no getters, so Gson reads them by reflection.
         * Under Gson's default settings a null argument is left out of the output.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String slabName, String slabDetails, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
            this.tokenNumber = tokenNumber;
        }
    }
}
