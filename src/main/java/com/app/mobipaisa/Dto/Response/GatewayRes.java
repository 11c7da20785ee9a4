package com.app.mobipaisa.Dto.Response;

import x5.a_2;
import x5.c_2;

/**
 * Holds the fields of a payment gateway callback; every value, including orderAmount and txTime,
 * is kept as the raw string received, with no parsing or checking here.
 */
public class GatewayRes {

    /**
     * Each field is bound to the JSON key in its c_2 annotation, so renaming a Java field is
     * harmless but changing the annotation string breaks the mapping for that value.
     */
    @c_2("paymentMode")
    @a_2
    private String paymentMode;
    @c_2("orderId")
    @a_2
    private String orderId;
    @c_2("returnUrl")
    @a_2
    private String returnUrl;
    @c_2("txTime")
    @a_2
    private String txTime;
    @c_2("referenceId")
    @a_2
    private String referenceId;
    @c_2("type")
    @a_2
    private String type;
    @c_2("txMsg")
    @a_2
    private String txMsg;
    @c_2("signature")
    @a_2
    private String signature;
    @c_2("orderAmount")
    @a_2
    private String orderAmount;
    @c_2("txStatus")
    @a_2
    private String txStatus;

    /**
     * The no-argument constructor leaves every field null, so a field missing from the input stays
     * null and callers must test for it.
     */
    public GatewayRes() {
    }

    /**
     * Arguments are assigned in the order given, and with ten String parameters a swapped pair
     * compiles without warning.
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
