/*
 * Carries a cart item id and a quantityType string, with the user id and token, nested under
 * MOBILE_APPLICATION for Gson serialization. The payload is fixed at construction and has no
 * accessors.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQuantityReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetQuantityReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("cartItemId")
        @Expose
        private String cartItemId;
        /**
         * Nothing checks this value here, so any text reaches the JSON unchanged; a null is
         * dropped under Gson's default settings.
         */
        @SerializedName("quantityType")
        @Expose
        private String quantityType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String cartItemId, String quantityType, String tokenNumber) {
            this.userId = userId;
            this.cartItemId = cartItemId;
            this.quantityType = quantityType;
            this.tokenNumber = tokenNumber;
        }
    }
}
