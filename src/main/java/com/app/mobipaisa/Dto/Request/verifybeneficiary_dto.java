/*
 * Builds the JSON body carrying a beneficiary's bank account number and IFSC. Gson writes the
 * nested object under "MOBILE_APPLICATION". Alongside the account details it carries the user id,
 * the sender's mobile, a bank id, a sender id, a transfer PIN and a token. The nested object can
 * be constructed only with all eight values, and setters then replace single fields. Two pairs of
 * accessors differ only in capitalisation and touch the same fields, so either form reads or
 * writes one value.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verifybeneficiary_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verifybeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION{
        /**
         * Eight positional Strings, with the account number before the IFSC. Passing those two
         * swapped still compiles and sends each under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryAccountNo, String beneficiaryIfsc, String bankId, String senderId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.bankId = bankId;
            this.senderId = senderId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * The field is mobileNumber but the JSON key is "senderMobile", the same key used in the
         * remitter registration body.
         */
        @Expose
        @SerializedName("senderMobile")
        private String mobileNumber;
        @Expose
        @SerializedName("beneficiaryAccountNo")
        private String beneficiaryAccountNo;
        @Expose
        @SerializedName("beneficiaryIfsc")
        private String beneficiaryIfsc;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("senderId")
        private String senderId;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public String getBankId() {
            return bankId;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUserId() {
            return userId;
        }
        /**
         * Reads the same field as getBeneficiaryAccountNo; only the name differs.
         */
        public String getbeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        /**
         * Reads the same field as getBeneficiaryIfsc.
         */
        public String getbeneficiaryIfsc() {
            return beneficiaryIfsc;
        }





        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        /**
         * Writes the same field as setBeneficiaryAccountNo, so a later call through either name
         * overwrites the earlier one.
         */
        public void setbeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        /**
         * Writes the same field as setBeneficiaryIfsc, so the last call through either name wins.
         */
        public void setbeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }


    }
}
