/*
 * Maps a reply giving user-type values. A MOBILE_APPLICATION envelope holds the status, a message
 * and three strings keyed "Retailer", "Distributor" and "MasterDistributor". The envelope is a
 * static nested class, so it can be created on its own and passed to the outer constructor.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_utype_res_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_utype_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static, so new get_utype_res_dto.MOBILEAPPLICATION() works without an outer instance, unlike
     * the inner envelopes in the sibling replies.
     */
    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * These three keys start with capitals, and each field is named to match its key.
         */
        @SerializedName("Retailer")
        @Expose
        private String Retailer;
        @SerializedName("Distributor")
        @Expose
        private String Distributor;
        @SerializedName("MasterDistributor")
        @Expose
        private String MasterDistributor;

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

        public String getRetailer() {
            return Retailer;
        }

        /**
         * The parameter is lower case while the field is capitalized, so the plain assignment
         * reaches the field without needing this.
         */
        public void setRetailer(String retailer) {
            Retailer = retailer;
        }

        public String getDistributor() {
            return Distributor;
        }

        public void setDistributor(String distributor) {
            Distributor = distributor;
        }

        public String getMasterDistributor() {
            return MasterDistributor;
        }

        public void setMasterDistributor(String masterDistributor) {
            MasterDistributor = masterDistributor;
        }
    }
}
