package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

public class verifybeneficiary_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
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

    /**
     * Has only the eight-argument constructor; there is no empty one to fill in later.
     */
    public static class MOBILEAPPLICATION{
        /**
         * Eight String arguments in a fixed order, with senderId and transferPin near the end; a
         * wrong order still compiles.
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

        @a_2
        @c_2("userId")
        private String userId;
        /**
         * Sent under the key "senderMobile", not "mobileNumber", the same as in the remitter
         * registration request.
         */
        @a_2
        @c_2("senderMobile")
        private String mobileNumber;
        @a_2
        @c_2("beneficiaryAccountNo")
        private String beneficiaryAccountNo;
        @a_2
        @c_2("beneficiaryIfsc")
        private String beneficiaryIfsc;
        @a_2
        @c_2("bankId")
        private String bankId;
        @a_2
        @c_2("senderId")
        private String senderId;
        @a_2
        @c_2("transferPin")
        private String transferPin;
        @a_2
        @c_2("tokenNumber")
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
         * A second lower-case getter that reads the same field as getBeneficiaryAccountNo.
         */
        public String getbeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        /**
         * A second lower-case getter that reads the same field as getBeneficiaryIfsc.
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
         * Writes the same field as setBeneficiaryAccountNo, so the value from whichever setter
         * runs last is the one kept.
         */
        public void setbeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        /**
         * Writes the same field as setBeneficiaryIfsc; the value from the last call is kept.
         */
        public void setbeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }


    }
}
