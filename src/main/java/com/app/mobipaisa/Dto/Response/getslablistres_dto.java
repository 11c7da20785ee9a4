/*
 * Models the reply listing slabs. MOBILE_APPLICATION holds status, a Float balance, a setting
 * String and a userList of slab entries. UserList entries have setters for name, details and
 * active flag but none for slabId, so code can edit a fetched entry while its id stays as Gson
 * read it.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getslablistres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Float, so a missing key leaves null and a non-numeric value fails parsing.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * A single String; any structure inside it is not parsed here.
         */
        @SerializedName("setting")
        @Expose
        private String setting;
        /**
         * Null when absent, empty for an empty array, in JSON order.
         */
        @SerializedName("userList")
        @Expose
        private List<UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getSetting() {
            return setting;
        }

        public List<UserList> getUserList() {
            return userList;
        }
    }

    /**
     * Element type of userList; each entry carries one slab's id, name, details and isActive
     * value.
     */
    public static class UserList {

        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("slabName")
        @Expose
        private String slabName;
        @SerializedName("slabDetails")
        @Expose
        private String slabDetails;
        /**
         * A String flag, so callers test it by text comparison.
         */
        @SerializedName("isActive")
        @Expose
        private String isActive;

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        /**
         * Stores the value as given; changes stay in this object and nothing here sends them
         * anywhere.
         */
        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }
}
