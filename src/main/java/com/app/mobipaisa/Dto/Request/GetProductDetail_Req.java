/*
 * Asks for one product's details by sending userId, productId and tokenNumber nested under
 * MOBILE_APPLICATION. The outer object exists only to add that wrapping key when Gson serializes
 * it.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductDetail_Req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetProductDetail_Req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Arguments go in the order userId, productId, tokenNumber; all three are Strings, so the
         * compiler does not catch a mix-up.
         */
        public MobileApplication(String userId, String productId, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.tokenNumber = tokenNumber;
        }
    }
}
