/*
 * Collects eight strings for Gson under "MOBILE_APPLICATION": a user id, a child id, a from and to
 * date, a mobile number, a status, an index and a token. The inner object is filled only through
 * its constructor and then wrapped, so the JSON has the form {"MOBILE_APPLICATION":{...}} with the
 * annotated keys.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildrecrep_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildrecrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        /**
         * status is an unrestricted String; no set of allowed values is enforced here.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, childId, fromDate, toDate, mobileNumber, status, index, tokenNumber.
         * Swapping fromDate and toDate compiles and reverses the range in the JSON.
         */
        public MOBILEAPPLICATION(String userId, String childId, String fromDate, String toDate, String mobileNumber, String status, String index, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.mobileNumber = mobileNumber;
            this.status = status;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
