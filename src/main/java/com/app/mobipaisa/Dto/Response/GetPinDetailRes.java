package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

/**
 * Unlike the other response classes, these fields sit at the top level with no MOBILE_APPLICATION
 * wrapper, and the keys are capitalised, matching the exact names in the c_2 annotations.
 */
public class GetPinDetailRes {


        @c_2("Message")
        @a_2
        private String message;
        @c_2("PostOffice")
        @a_2
        private List<PostOffice> postOffice = null;
        @c_2("Status")
        @a_2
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
         * Each entry describes one post office for the pin code. It is an inner, non-static class,
         * so an instance needs an enclosing GetPinDetailRes.
         */
        public class PostOffice {

            /**
             * Every field keys off a capitalised JSON name; a mismatch in case leaves that field
             * null without any error here.
             */
            @c_2("BranchType")
            @a_2
            private String branchType;
            @c_2("Circle")
            @a_2
            private String circle;
            @c_2("Country")
            @a_2
            private String country;
            @c_2("DeliveryStatus")
            @a_2
            private String deliveryStatus;
            @c_2("Description")
            @a_2
            private String description;
            @c_2("District")
            @a_2
            private String district;
            @c_2("Division")
            @a_2
            private String division;
            @c_2("Name")
            @a_2
            private String name;
            @c_2("Region")
            @a_2
            private String region;
            @c_2("State")
            @a_2
            private String state;
            @c_2("Taluk")
            @a_2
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
