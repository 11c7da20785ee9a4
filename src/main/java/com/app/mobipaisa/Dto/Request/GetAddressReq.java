/*
 * Carries a delivery address for a user as the JSON object under MOBILE_APPLICATION: name, home,
 * pin code and address, plus the user id and token. The outer class only wraps the nested payload.
 * Every value is set once through the nested constructor, and Gson reads the values back through
 * reflection, since the payload has no getters.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetAddressReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The six Strings are assigned in parameter order, so deliveryHome and deliveryAddress can
         * be swapped by mistake without any compile error.
         */
        public MobileApplication(String userId, String deliveryName, String deliveryHome, String deliveryPinCode, String deliveryAddress, String tokenNumber) {
            this.userId = userId;
            this.deliveryName = deliveryName;
            this.deliveryHome = deliveryHome;
            this.deliveryPinCode = deliveryPinCode;
            this.deliveryAddress = deliveryAddress;
            this.tokenNumber = tokenNumber;
        }
    }
}
