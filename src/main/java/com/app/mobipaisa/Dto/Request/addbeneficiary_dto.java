/*
 * Describes a bank-account beneficiary to add for a sender. The payload holds the beneficiary's
 * name, IFSC, account number, mobile and bank id, the sender's id and mobile, and the user id and
 * token. The nested type and field are spelled MOBILEAPPLICATION rather than MobileApplication,
 * but @SerializedName still emits the MOBILE_APPLICATION key, so the JSON has the same shape as
 * the other requests.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class addbeneficiary_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public addbeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        @SerializedName("beneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("beneficiaryMobile")
        @Expose
        private String beneficiaryMobile;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The nine Strings are taken in the order shown. beneficiaryAccountNo and beneficiaryIfsc,
         * or the sender and beneficiary mobiles, can be swapped by mistake and still compile, so
         * keep call sites aligned with this list.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String bankId, String senderId, String beneficiaryMobile, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.bankId = bankId;
            this.senderId = senderId;
            this.beneficiaryMobile = beneficiaryMobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
