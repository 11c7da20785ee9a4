/*
 * Holds the JSON body of a KYC upload under the key MOBILE_APPLICATION, wrapping the user id,
 * kycDockId, image and token number as strings. The nested object has only a full constructor, so
 * all four values are supplied at once. Setters can change them before the wrapper is serialized.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getuploadkyc_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getuploadkyc_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION{

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("kycDockId")
        private String kycDockId;

        /**
         * The image travels as a JSON string, so any encoding of the picture is the caller's job
         * before this object is built.
         */
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String kycDockId, String image, String tokenNumber) {
            this.userId = userId;
            this.kycDockId = kycDockId;
            this.image = image;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Returns the tokenNumber field, the value set by the constructor's last argument or by
         * settokenNumber.
         */
        public String getDeviceId() {
            return tokenNumber;
        }

        public String getImage() {
            return image;
        }

        public String getKycDockId() {
            return kycDockId;
        }

        public String getUserId() {
            return userId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKycDockId(String kycDockId) {
            this.kycDockId = kycDockId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void settokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
