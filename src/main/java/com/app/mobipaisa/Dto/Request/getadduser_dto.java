/*
 * Gathers ten string values for Gson under "MOBILE_APPLICATION": a user id and token, plus a user
 * type, slab id, name, outlet name, mobile number, email, address and pincode. The inner object is
 * built once through its constructor and then wrapped by the outer class. Nothing here validates
 * the email, the number or the pincode.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getadduser_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getadduser_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * pincode is a String, so a value such as "011001" keeps its leading zero in the JSON.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * There are ten same-typed parameters, in the order userId, userType, slabId, name,
         * outletName, mobileNumber, email, address, pincode, tokenNumber. A misordered call
         * compiles silently.
         */
        public MOBILEAPPLICATION(String userId, String userType, String slabId, String name, String outletName, String mobileNumber, String email, String address, String pincode, String tokenNumber) {
            this.userId = userId;
            this.userType = userType;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.address = address;
            this.pincode = pincode;
            this.tokenNumber = tokenNumber;
        }
    }
}
