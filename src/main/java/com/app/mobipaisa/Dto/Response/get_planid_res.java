/*
 * Maps a single-object reply with no list. The MOBILE_APPLICATION envelope carries coupon details,
 * the balance, a transfer-PIN flag, the operator, a registration-form value, a service amount and
 * a transaction id. Both constructors only set or skip the envelope, which is then read through
 * getMobileApplication(). All values except the balance stay as received strings.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_planid_res {

    /**
     * The Java type is MobileApplication, but the JSON key is still the exact, case-sensitive
     * "MOBILE_APPLICATION". If that key is absent, this field is null.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public get_planid_res(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Lets an empty reply object be created and filled later through setMobileApplication().
     */
    public get_planid_res() {
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        /**
         * couponAmount and couponOperatorId are independent strings, and nothing here ties the
         * coupon to operatorId.
         */
        @SerializedName("couponAmount")
        @Expose
        private String couponAmount;
        @SerializedName("couponOperatorId")
        @Expose
        private String couponOperatorId;
        /**
         * The only numeric field. A non-numeric value in the reply makes Float parsing fail.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * A string, not a boolean, so callers must compare it as text against whatever values the
         * server sends.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("registrationForm")
        @Expose
        private String registrationForm;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * serviceAmount stays a string, so any arithmetic on it needs parsing first.
         */
        @SerializedName("serviceAmount")
        @Expose
        private String serviceAmount;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponOperatorId() {
            return couponOperatorId;
        }

        public void setCouponOperatorId(String couponOperatorId) {
            this.couponOperatorId = couponOperatorId;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getRegistrationForm() {
            return registrationForm;
        }

        public void setRegistrationForm(String registrationForm) {
            this.registrationForm = registrationForm;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }
}
