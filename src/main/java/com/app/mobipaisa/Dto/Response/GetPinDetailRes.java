/*
 * Maps a pin code lookup reply to a status, a message and a list of post offices. Each PostOffice
 * holds eleven descriptive strings such as district, state and branch type. Gson fills the three
 * top-level fields and builds one PostOffice per element of the PostOffice array. The reply can
 * hold several offices, so callers pick from the list rather than reading a single one. Every
 * value, DeliveryStatus included, is text whose content is not checked here.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other response classes, these fields sit at the top level with no MOBILE_APPLICATION
 * wrapper, and the keys are capitalised, matching the exact names in the SerializedName annotations.
 */
public class GetPinDetailRes {


        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Starts null and stays null when the reply has no PostOffice key or sets it to JSON null.
         * An empty array yields an empty list instead, so check for both before taking element 0.
         */
        @SerializedName("PostOffice")
        @Expose
        private List<PostOffice> postOffice = null;
        /**
         * Held as the raw string sent; nothing here compares it with known values, so callers
         * judge success by comparing the text themselves.
         */
        @SerializedName("Status")
        @Expose
        private String status;

        public String getMessage() {
            return message;
        }

        public List<PostOffice> getPostOffice() {
            return postOffice;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPostOffice(List<PostOffice> postOffice) {
            this.postOffice = postOffice;
        }

        public void setStatus(String status) {
            this.status = status;
        }



        /**
         * A non-static inner class, so each instance is tied to an enclosing GetPinDetailRes;
         * creating one by hand needs an outer instance, as in res.new PostOffice().
         */
        public class PostOffice {

            @SerializedName("BranchType")
            @Expose
            private String branchType;
            @SerializedName("Circle")
            @Expose
            private String circle;
            @SerializedName("Country")
            @Expose
            private String country;
            /**
             * Text, not a boolean, so any test on it must compare strings.
             */
            @SerializedName("DeliveryStatus")
            @Expose
            private String deliveryStatus;
            @SerializedName("Description")
            @Expose
            private String description;
            @SerializedName("District")
            @Expose
            private String district;
            @SerializedName("Division")
            @Expose
            private String division;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Region")
            @Expose
            private String region;
            @SerializedName("State")
            @Expose
            private String state;
            @SerializedName("Taluk")
            @Expose
            private String taluk;

            public String getBranchType() {
                return branchType;
            }

            public String getCircle() {
                return circle;
            }

            public String getCountry() {
                return country;
            }

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public String getDescription() {
                return description;
            }

            public String getDistrict() {
                return district;
            }

            public String getDivision() {
                return division;
            }

            public String getName() {
                return name;
            }

            public String getRegion() {
                return region;
            }

            public String getState() {
                return state;
            }

            public String getTaluk() {
                return taluk;
            }

            public void setBranchType(String branchType) {
                this.branchType = branchType;
            }

            public void setCircle(String circle) {
                this.circle = circle;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setDeliveryStatus(String deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setDivision(String division) {
                this.division = division;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTaluk(String taluk) {
                this.taluk = taluk;
            }

        }


}
