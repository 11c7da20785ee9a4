/*
 * Models a JSON reply whose single top-level key MOBILE_APPLICATION wraps a status, a message, a
 * balance and one delivery address. Gson fills the outer object, then the nested
 * MobileApplication, then its AddressDetail_. Callers go through getMobileApplication() and then
 * getAddressDetail(). Either step returns null when its key is absent, so both need a check before
 * use.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Holds four delivery values as plain strings; the pin code is text and is never parsed as a
     * number here.
     */
    public class AddressDetail_ {

        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryHome(String deliveryHome) {
            this.deliveryHome = deliveryHome;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public void setDeliveryPinCode(String deliveryPinCode) {
            this.deliveryPinCode = deliveryPinCode;
        }

    }

    public class MobileApplication {

        @SerializedName("addressDetail")
        @Expose
        private AddressDetail_ addressDetail;
        /**
         * A boxed Float rather than a float, so a missing currentBalance key yields null instead
         * of 0.0. Unboxing it without a check throws NullPointerException.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * The JSON key is capitalised ("Message") while the neighbouring keys are lower-case; the
         * annotation must keep that exact case for Gson to bind it.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;

        public AddressDetail_ getAddressDetail() {
            return addressDetail;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setAddressDetail(AddressDetail_ addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
