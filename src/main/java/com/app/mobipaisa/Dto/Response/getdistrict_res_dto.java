/*
 * Holds a parsed JSON reply through Gson. The MOBILE_APPLICATION wrapper has a response code,
 * Message, currentBalance and a district array whose items are District objects, each pairing a
 * districtid with a districtname. District is nested inside MOBILEAPPLICATION, so code refers to
 * it as getdistrict_res_dto.MOBILEAPPLICATION.District. Every level has getters and setters, so
 * the same tree can also be built by hand.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdistrict_res_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This is held as a String here, so callers must parse it themselves before any numeric
         * use.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * This is null if the key is missing; otherwise Gson reads the JSON array into the List in
         * the same order.
         */
        @SerializedName("district")
        @Expose
        private List<District> district;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public List<District> getDistrict() {
            return district;
        }

        public void setDistrict(List<District> district) {
            this.district = district;
        }

        public static class District {

            /**
             * Both keys are all lower case, districtid and districtname, and must match the JSON
             * exactly.
             */
            @SerializedName("districtid")
            @Expose
            private String districtid;
            @SerializedName("districtname")
            @Expose
            private String districtname;

            public String getDistrictid() {
                return districtid;
            }

            public void setDistrictid(String districtid) {
                this.districtid = districtid;
            }

            public String getDistrictname() {
                return districtname;
            }

            public void setDistrictname(String districtname) {
                this.districtname = districtname;
            }
        }
    }
}
