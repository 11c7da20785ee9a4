/*
 * Builds the body for adding a product to a cart, which Gson writes as
 * {"MOBILE_APPLICATION":{"userId":…,"productId":…,"color":…,"size":…,"tokenNumber":…}}. Callers
 * fill the nested MobileApplication through its constructor and pass it to the outer one, because
 * neither class has setters.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddCartReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetAddCartReq(MobileApplication mobileApplication) {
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
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Every parameter is a String, so passing color and size in swapped order still compiles
         * and sends each value under the other's key.
         */
        public MobileApplication(String userId, String productId, String color, String size, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.color = color;
            this.size = size;
            this.tokenNumber = tokenNumber;
        }
    }
}
