package com.app.mobipaisa.Dto.Request;

import x5.a_2;
import x5.c_2;

/**
 * Same wrapper shape as the other request classes: one nested MOBILEAPPLICATION under the
 * annotated key MOBILE_APPLICATION.
 */
public class getuploadkyc_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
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

    /**
     * There is no no-argument constructor, so an instance always comes from the four-argument
     * constructor.
     */
    public static class MOBILEAPPLICATION{

        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("kycDockId")
        private String kycDockId;

        @a_2
        @c_2("image")
        private String image;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String kycDockId, String image, String tokenNumber) {
            this.userId = userId;
            this.kycDockId = kycDockId;
            this.image = image;
            this.tokenNumber = tokenNumber;
        }

        /**
         * This getter returns tokenNumber, and the class has no getter named getTokenNumber.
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

        /**
         * The lower-case spelling settokenNumber differs from the other setters in this class.
         */
        public void settokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
