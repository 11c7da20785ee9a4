/*
 * Nests userId, oldPassword, newPassword and tokenNumber under MOBILE_APPLICATION for Gson to
 * serialize as one body.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatepass_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatepass_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Both passwords are stored exactly as passed and written as plain JSON strings. This
         * class neither compares them nor checks their content.
         */
        @SerializedName("oldPassword")
        @Expose
        private String oldPassword;
        @SerializedName("newPassword")
        @Expose
        private String newPassword;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * oldPassword comes before newPassword. Both are Strings, so reversing them compiles and
         * sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String oldPassword, String newPassword, String tokenNumber) {
            this.userId = userId;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.tokenNumber = tokenNumber;
        }
    }
}
