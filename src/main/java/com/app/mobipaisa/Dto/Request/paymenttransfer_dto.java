package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

/**
 * Wraps one MOBILEAPPLICATION transfer payload under the annotated key MOBILE_APPLICATION.
 */
public class paymenttransfer_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public paymenttransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * The nested class has no getters or setters, so all twelve values are fixed when it is
     * constructed.
     */
    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;

        /**
         * The field is named mobileNumber while its annotation string is senderMobile.
         */
        @a_2
        @c_2("senderMobile")
        private String mobileNumber;

        @a_2
        @c_2("beneficiaryId")
        private String beneficiaryId;

        @a_2
        @c_2("beneficiaryName")
        private String beneficiaryName;

        @a_2
        @c_2("beneficiaryIfsc")
        private String beneficiaryIfsc;

        @a_2
        @c_2("beneficiaryAccountNo")
        private String beneficiaryAccountNo;

        @a_2
        @c_2("amount")
        private String amount;

        @a_2
        @c_2("paymentMode")
        private String paymentMode;

        /**
         * Because transferPin is final, the only way to set it is through the constructor.
         */
        @a_2
        @c_2("transferPin")
        private final String transferPin;

        @a_2
        @c_2("senderId")
        private String senderId;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        @a_2
        @c_2("deviceId")
        private String deviceId;

        /**
         * Twelve string arguments in field order; the second argument fills mobileNumber.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryId, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String amount, String paymentMode, String transferPin, String senderId, String tokenNumber, String deviceId) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryId = beneficiaryId;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.transferPin = transferPin;
            this.senderId = senderId;
            this.tokenNumber = tokenNumber;
            this.deviceId = deviceId;
        }
    }
}
