/*
 * Builds the largest request body in this set for Gson: fifteen String fields, from userId through
 * tokenNumber, nested under MOBILE_APPLICATION. The outer class stores that nested instance and
 * returns it through its getter, and nothing writes the fields after construction.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateprofile_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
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
         * gstin, companyPan, panNumber and aadharNumber are plain Strings written exactly as
         * passed; no length or format check is applied here.
         */
        @SerializedName("gstin")
        @Expose
        private String gstin;
        @SerializedName("companyPan")
        @Expose
        private String companyPan;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("cityId")
        @Expose
        private String cityId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        /**
         * latitude and longitude are Strings, not doubles, so a value like "10.5" keeps its exact
         * text instead of being reformatted as a JSON number.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Fifteen String parameters in a fixed order. Neighbours such as cityId and stateId, or
         * latitude and longitude, can be swapped without a compile error, and Gson would then
         * write each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String name, String outletName, String email, String gstin, String companyPan, String panNumber, String address, String pincode, String cityId, String stateId, String aadharNumber, String latitude, String longitude, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.outletName = outletName;
            this.email = email;
            this.gstin = gstin;
            this.companyPan = companyPan;
            this.panNumber = panNumber;
            this.address = address;
            this.pincode = pincode;
            this.cityId = cityId;
            this.stateId = stateId;
            this.aadharNumber = aadharNumber;
            this.latitude = latitude;
            this.longitude = longitude;
            this.tokenNumber = tokenNumber;
        }
    }
}
