/*
 * Holds the JSON body of a request carrying a user id, a checkPaid value and a token number,
 * wrapped under the key MOBILE_APPLICATION. The nested object has only its three-argument
 * constructor, with setters to change values afterwards.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payForId_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public payForId_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * checkPaid is a String rather than a boolean, so the caller's text is sent as a JSON
         * string, not as a JSON true or false.
         */
        @Expose
        @SerializedName("checkPaid")
        private String checkPaid;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Arguments follow the order userId, checkPaid, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getCheckPaid() {
            return checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
