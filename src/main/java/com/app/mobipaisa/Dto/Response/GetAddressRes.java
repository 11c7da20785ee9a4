package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

public class GetAddressRes {

    /**
     * The whole payload sits under the single key MOBILE_APPLICATION; if that key is absent,
     * getMobileApplication returns null.
     */
    @c_2("MOBILE_APPLICATION")
    @a_2
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * This is an inner class, not static, so each instance is tied to an enclosing GetAddressRes;
     * building one by hand needs an outer instance.
     */
    public class AddressDetail_ {

        @c_2("deliveryAddress")
        @a_2
        private String deliveryAddress;
        @c_2("deliveryHome")
        @a_2
        private String deliveryHome;
        @c_2("deliveryName")
        @a_2
        private String deliveryName;
        /**
         * The pin code is held as a String, so any leading zeros and the exact text received are
         * kept.
         */
        @c_2("deliveryPinCode")
        @a_2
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

    /**
     * The response and Message fields are kept as raw strings, and this class does not interpret
     * them.
     */
    public class MobileApplication {

        @c_2("addressDetail")
        @a_2
        private AddressDetail_ addressDetail;
        @c_2("currentBalance")
        @a_2
        private Float currentBalance;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("response")
        @a_2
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
