/*
 * Wraps a user id, an operator type and a token under the key "MOBILE_APPLICATION", so Gson emits
 * them as one nested JSON object. The inner object is built first and then passed to the outer
 * constructor.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getBillPayment_req_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getBillPayment_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Argument order is userId, operatorType, tokenNumber. The fields have no setters, so this
         * constructor is the only place they are set.
         */
        public MOBILEAPPLICATION(String userId, String operatorType, String tokenNumber) {
            this.userId = userId;
            this.operatorType = operatorType;
            this.tokenNumber = tokenNumber;
        }
    }
}
