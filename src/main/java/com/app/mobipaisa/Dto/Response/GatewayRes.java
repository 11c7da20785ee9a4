/*
 * Holds one payment-gateway reply as ten flat string fields, which Gson fills from the JSON keys
 * named in each field's annotation; callers read them back through the getters. Every field is a
 * String, including the amount and the time, so any arithmetic or date handling must parse the
 * value first. A key missing from the JSON leaves its field null.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayRes {

    /**
     * Each field is bound to the JSON key in its SerializedName annotation, so renaming a Java field is
     * harmless but changing the annotation string breaks the mapping for that value.
     */
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;
    @SerializedName("txTime")
    @Expose
    private String txTime;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("txMsg")
    @Expose
    private String txMsg;
    /**
     * Stored exactly as received; no method in this class reads it or compares it with the other
     * fields.
     */
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * Stored as text: a JSON value of "100.50" stays the string "100.50", and a bare JSON number
     * is kept in its written form as a string too.
     */
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("txStatus")
    @Expose
    private String txStatus;

    /**
     * Leaves all ten fields null; Gson can create an instance through it and then set each field
     * whose key appears in the JSON.
     */
    public GatewayRes() {
    }

    /**
     * The parameters follow the field declaration order. Every parameter is a String, so swapping
     * two arguments still compiles and puts values in the wrong fields.
     */
    public GatewayRes(String paymentMode, String orderId, String returnUrl, String txTime, String referenceId, String type, String txMsg, String signature, String orderAmount, String txStatus) {
        this.paymentMode = paymentMode;
        this.orderId = orderId;
        this.returnUrl = returnUrl;
        this.txTime = txTime;
        this.referenceId = referenceId;
        this.type = type;
        this.txMsg = txMsg;
        this.signature = signature;
        this.orderAmount = orderAmount;
        this.txStatus = txStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getTxMsg() {
        return txMsg;
    }

    public String getTxStatus() {
        return txStatus;
    }

    public String getTxTime() {
        return txTime;
    }

    public String getType() {
        return type;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTxMsg(String txMsg) {
        this.txMsg = txMsg;
    }

    public void setTxStatus(String txStatus) {
        this.txStatus = txStatus;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public void setType(String type) {
        this.type = type;
    }


}
