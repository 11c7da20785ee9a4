/*
 * Holds the parsed MOBILE_APPLICATION reply for an order's token. The wrapper exposes one
 * MobileApplication with eight string fields, response, Message, orderId, totalAmount, mobile,
 * email, cfToken and notifyUrl, each matched to the JSON key in its annotation. Every field at
 * both levels has a setter, so the object can also be filled by hand and written back out by Gson
 * under the same keys. A key absent from the reply leaves its field null.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashfreeTokenResponse {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        /**
         * The class never reads or checks this value itself; callers decide what a reply means
         * from it and Message.
         */
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("orderId")
        @Expose
        private String orderId;
        /**
         * The amount is kept as raw text. Gson's string handling also accepts a JSON number here
         * and stores its literal, so 150.00 arrives as "150.00". Any arithmetic needs an explicit
         * parse, which throws on a non-numeric value.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("cfToken")
        @Expose
        private String cfToken;
        /**
         * The string is stored exactly as sent; nothing here checks its form.
         */
        @SerializedName("notifyUrl")
        @Expose
        private String notifyUrl;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCfToken() {
            return cfToken;
        }

        public void setCfToken(String cfToken) {
            this.cfToken = cfToken;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }
    }
}
