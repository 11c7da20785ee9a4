/*
 * Holds a JSON request body built from a user id, a childId and a token number, wrapped under the
 * key MOBILE_APPLICATION. The nested object can be built in one call, or built empty and filled
 * through setters. The wrapper receives it through its constructor or setMOBILEAPPLICATION.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getuserpassword_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getuserpassword_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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

        @Expose
        @SerializedName("childId")
        private String childId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Empty constructor for filling the object through setters; any field not set stays null,
         * and Gson by default leaves that key out.
         */
        public MOBILEAPPLICATION() {

        }

        public MOBILEAPPLICATION(String userId, String childId, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.tokenNumber = tokenNumber;
        }

        public String getChildId() {
            return childId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
