/*
 * Models the JSON reply that carries a remitter's details. Gson fills the outer object from the
 * "MOBILE_APPLICATION" key. That payload, a MOBILEAPPLICATION, holds the status fields, a
 * SenderDetails object and a list of BeneficiaryList entries. Callers read the values through
 * getters, and the setters only assign fields. All amounts, limits and flags except currentBalance
 * are kept as the strings received, so callers parse them themselves. Every class here implements
 * Serializable, and the nested ones are inner classes tied to an enclosing
 * remitter_detailsres_dto.
 */
package com.app.mobipaisa.Dto.Response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper whose only state is the payload. The payload stays null when the JSON has no
 * "MOBILE_APPLICATION" key.
 */
public class remitter_detailsres_dto implements Serializable {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * One saved beneficiary. Because it is an inner class, building one in Java code needs an
     * enclosing instance, as in outer.new BeneficiaryList().
     */
    public class BeneficiaryList implements Serializable {

        @SerializedName("account")
        @Expose
        private String account;
        @SerializedName("bank")
        @Expose
        private String bank;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        /**
         * The verification flag is kept as the raw JSON string, not a boolean, so any comparison
         * must match the server's exact text.
         */
        @SerializedName("is_verified")
        @Expose
        private String isVerified;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Filled from the separate key "verified_name" and kept apart from "name", so the two can
         * differ.
         */
        @SerializedName("verified_name")
        @Expose
        private String verifiedName;

        public String getAccount() {
            return account;
        }

        public String getBank() {
            return bank;
        }

        public String getBankId() {
            return bankId;
        }

        public String getId() {
            return id;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getVerifiedName() {
            return verifiedName;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVerifiedName(String verifiedName) {
            this.verifiedName = verifiedName;
        }

    }


    /**
     * Payload of the reply. The status fields (response, Message, IsRegister, isTransferPin) sit
     * beside the sender and beneficiary data in one object.
     */
    public class MOBILEAPPLICATION implements Serializable {

        @SerializedName("amountType")
        @Expose
        private String amountType;
        /**
         * Stays null, not empty, when the JSON omits "beneficiaryList", so callers must check
         * before iterating. An empty JSON array gives an empty list instead.
         */
        @SerializedName("beneficiaryList")
        @Expose
        private List<BeneficiaryList> beneficiaryList = null;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        /**
         * Parsed into a Float, unlike the string amounts beside it. A float holds about seven
         * significant digits, so a balance of 12345678.9 is stored as 12345679.0.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("IsRegister")
        @Expose
        private String isRegister;
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        /**
         * The key "Message" is capitalised whereas "response" is not; both must match the server's
         * casing exactly.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Nested object that is null when the key is absent, so getSenderDetails() needs a null
         * check before its getters are used.
         */
        @SerializedName("senderDetails")
        @Expose
        private SenderDetails senderDetails;

        public String getAmountType() {
            return amountType;
        }

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public SenderDetails getSenderDetails() {
            return senderDetails;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public void setBeneficiaryList(List<BeneficiaryList> beneficiaryList) {
            this.beneficiaryList = beneficiaryList;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setSenderDetails(SenderDetails senderDetails) {
            this.senderDetails = senderDetails;
        }

    }

    /**
     * The sender's identity and transfer limits. Like the other nested classes, it needs an
     * enclosing remitter_detailsres_dto when created in code.
     */
    public class SenderDetails implements Serializable {

        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        /**
         * Both limits are kept as strings. Comparing the remaining limit with the total means
         * parsing them, and Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        @SerializedName("senderRemainingLimit")
        @Expose
        private String senderRemainingLimit;
        @SerializedName("senderTotalLimit")
        @Expose
        private String senderTotalLimit;

        public String getSenderId() {
            return senderId;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderRemainingLimit() {
            return senderRemainingLimit;
        }

        public String getSenderTotalLimit() {
            return senderTotalLimit;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderRemainingLimit(String senderRemainingLimit) {
            this.senderRemainingLimit = senderRemainingLimit;
        }

        public void setSenderTotalLimit(String senderTotalLimit) {
            this.senderTotalLimit = senderTotalLimit;
        }

    }

}
