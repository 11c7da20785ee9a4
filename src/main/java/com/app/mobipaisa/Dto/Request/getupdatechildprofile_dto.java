/*
 * Nests userId, childId, slabId, name, outletName, email, pincode, address and tokenNumber under
 * MOBILE_APPLICATION for Gson. userId and childId are separate fields, so the body carries both
 * identifiers, and the outer object holds only that nested instance.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatechildprofile_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatechildprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * pincode is a String, so a value such as "0123" keeps its leading zero. Neither email nor
         * pincode is format-checked here.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Nine String parameters, with email before pincode and pincode before address.
         * getupdateprofile_dto puts address before pincode, so a call copied between the two must
         * be reordered.
         */
        public MOBILEAPPLICATION(String userId, String childId, String slabId, String name, String outletName, String email, String pincode, String address, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.email = email;
            this.pincode = pincode;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }
    }
}
