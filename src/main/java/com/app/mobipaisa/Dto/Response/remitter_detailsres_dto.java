package com.app.mobipaisa.Dto.Response;

import java.io.Serializable;
import java.util.List;

import x5.a_2;
import x5.c_2;

/**
 * Response holder for a remitter lookup. It holds one MOBILEAPPLICATION, which may be null.
 * Callers should check it before reading nested values.
 */
public class remitter_detailsres_dto implements Serializable {

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Returns null if no MOBILEAPPLICATION has been set.
     */
    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * This is a non-static inner class, so every instance holds a reference to an enclosing
     * remitter_detailsres_dto. Creating one outside the outer class needs outer.new
     * BeneficiaryList(). Because it is Serializable, that hidden outer reference is serialized
     * along with it.
     */
    public class BeneficiaryList implements Serializable {

        @c_2("account")
        @a_2
        private String account;
        @c_2("bank")
        @a_2
        private String bank;
        @c_2("bankId")
        @a_2
        private String bankId;
        @c_2("id")
        @a_2
        private String id;
        @c_2("ifsc")
        @a_2
        private String ifsc;
        /**
         * The verified flag is kept as text, not a boolean. Callers compare it as a string, so "1"
         * and "true" are different values.
         */
        @c_2("is_verified")
        @a_2
        private String isVerified;
        @c_2("mobile")
        @a_2
        private String mobile;
        @c_2("name")
        @a_2
        private String name;
        /**
         * This is a separate field from name. It may be null or differ from name, so check each
         * one on its own.
         */
        @c_2("verified_name")
        @a_2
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
     * This is a non-static inner class, so every instance holds a reference to its enclosing
     * remitter_detailsres_dto. Serializing it also serializes that outer object.
     */
    public class MOBILEAPPLICATION implements Serializable {

        @c_2("amountType")
        @a_2
        private String amountType;
        @c_2("beneficiaryList")
        @a_2
        private List<BeneficiaryList> beneficiaryList = null;
        /**
         * The commission amount is text, while currentBalance is a Float. Parse it before doing
         * any arithmetic with the balance.
         */
        @c_2("commissionAmount")
        @a_2
        private String commissionAmount;
        @c_2("commissionType")
        @a_2
        private String commissionType;
        @c_2("currentBalance")
        @a_2
        private Float currentBalance;
        /**
         * Flag is stored as a string. Compare it by value, never with ==.
         */
        @c_2("IsRegister")
        @a_2
        private String isRegister;
        @c_2("isTransferPin")
        @a_2
        private String isTransferPin;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("response")
        @a_2
        private String response;
        @c_2("senderDetails")
        @a_2
        private SenderDetails senderDetails;

        public String getAmountType() {
            return amountType;
        }

        /**
         * Returns the stored list itself, not a copy. Changes made by the caller show up in this
         * object.
         */
        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        /**
         * May return null. See the note on currentBalance before unboxing.
         */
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
     * Non-static inner class with a hidden reference to the enclosing remitter_detailsres_dto,
     * which is serialized along with it.
     */
    public class SenderDetails implements Serializable {

        @c_2("senderId")
        @a_2
        private String senderId;
        @c_2("senderMobile")
        @a_2
        private String senderMobile;
        @c_2("senderName")
        @a_2
        private String senderName;
        /**
         * Both limits are text. Parse them before comparing, because comparing strings orders
         * "900" after "1000".
         */
        @c_2("senderRemainingLimit")
        @a_2
        private String senderRemainingLimit;
        @c_2("senderTotalLimit")
        @a_2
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
