/*
 * Wraps a status-request payload for Gson. The outer object's one field is written as
 * "MOBILE_APPLICATION". The nested MobileApplication holds user id, transaction id, status, card
 * number and token. It is built only through its five-argument constructor. cardNumber has no
 * setter, so it keeps the value given there.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class status_req
{

    /**
     * With Gson's default settings, a null here serializes as "{}".
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public status_req(MobileApplication mobileApplication)
    {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication
    {

    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * The Java field is transactionIdr but the JSON key is "transactionId". The accessors follow
     * the field name: getTransactionIdr and setTransactionIdr.
     */
    @Expose

    @SerializedName("transactionId")
    private String transactionIdr;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose

    @SerializedName("cardNumber")
    private String cardNumber;
    @Expose

    @SerializedName("tokenNumber")
    private String tokenNumber;

        /**
         * Arguments are stored in the order given, without checks, and transactionIdr is the
         * second. Any null is omitted from Gson's default output.
         */
        public MobileApplication(String userId, String transactionIdr, String status, String cardNumber, String tokenNumber) {
            this.userId = userId;
            this.transactionIdr = transactionIdr;
            this.status = status;
            this.cardNumber = cardNumber;
            this.tokenNumber = tokenNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionIdr() {
            return transactionIdr;
        }

        public String getUserId() {
            return userId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionIdr(String transactionIdr) {
            this.transactionIdr = transactionIdr;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
