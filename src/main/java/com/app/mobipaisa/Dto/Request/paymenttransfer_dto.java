/*
 * Holds the JSON body of a money transfer to a beneficiary: a MOBILE_APPLICATION wrapper around
 * the sender, beneficiary bank details, amount, payment mode, transferPin, ids, token and device
 * id. The nested object has only its twelve-argument constructor and no accessors, so its values
 * are set once, at construction. Gson reads the fields directly by reflection when the wrapper is
 * serialized.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class paymenttransfer_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;

        /**
         * The Java field is mobileNumber but the JSON key is senderMobile; the annotation decides
         * the key, so this value is written as senderMobile.
         */
        @Expose
        @SerializedName("senderMobile")
        private String mobileNumber;

        @Expose
        @SerializedName("beneficiaryId")
        private String beneficiaryId;

        @Expose
        @SerializedName("beneficiaryName")
        private String beneficiaryName;

        @Expose
        @SerializedName("beneficiaryIfsc")
        private String beneficiaryIfsc;

        @Expose
        @SerializedName("beneficiaryAccountNo")
        private String beneficiaryAccountNo;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("paymentMode")
        private String paymentMode;

        /**
         * Declared final, so unlike the other fields it cannot be reassigned even inside the class
         * once the constructor has run.
         */
        @Expose
        @SerializedName("transferPin")
        private final String transferPin;

        @Expose
        @SerializedName("senderId")
        private String senderId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        /**
         * Parameter order follows the field order, with mobileNumber second and senderId tenth;
         * all twelve are Strings, so transposed arguments still compile.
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
