/*
 * Nests a user id, a search string, an index and a token under "MOBILE_APPLICATION" for Gson; the
 * outer class only adds that nesting.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildlist_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildlist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * search and index are stored unchanged, with no trimming and no numeric check.
         */
        @SerializedName("search")
        @Expose
        private String search;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, search, index, tokenNumber. search and index can be swapped without a
         * compile error.
         */
        public MOBILEAPPLICATION(String userId, String search, String index, String tokenNumber) {
            this.userId = userId;
            this.search = search;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
