/*
 * Identifies a beneficiary to remove by beneficiaryId, tied to a sender through senderId and
 * senderMobile. It sends these with the user id and token under MOBILE_APPLICATION.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class delete_benef_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public delete_benef_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The order is userId, senderMobile, beneficiaryId, senderId, tokenNumber. Swapping
         * senderId and beneficiaryId compiles and sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String beneficiaryId, String senderId, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.beneficiaryId = beneficiaryId;
            this.senderId = senderId;
            this.tokenNumber = tokenNumber;
        }
    }
}
