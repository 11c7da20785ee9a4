/*
 * Requests products for a sub-category. Gson writes userId, subCategoryId, index and tokenNumber
 * inside a MOBILE_APPLICATION object, and the outer class holds nothing else.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetProductReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("subCategoryId")
        @Expose
        private String subCategoryId;
        /**
         * index is kept as a String, so Gson writes it quoted, e.g. "0" rather than 0, and a
         * caller holding an int must convert it before construction.
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String subCategoryId, String index, String tokenNumber) {
            this.userId = userId;
            this.subCategoryId = subCategoryId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
