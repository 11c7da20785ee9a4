/*
 * Builds a JSON request body for Gson: an outer object holds one nested MOBILEAPPLICATION under
 * the key MOBILE_APPLICATION, and the constructor sets that object's three string fields once.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdeletebank_dto {

    /**
     * Gson writes this field under the key MOBILE_APPLICATION. Under Gson's default settings a
     * null here is left out of the output.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdeletebank_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String accountNumber, String tokenNumber) {
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
