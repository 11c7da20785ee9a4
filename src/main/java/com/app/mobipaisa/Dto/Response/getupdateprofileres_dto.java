/*
 * Maps a reply that returns a response code, a message and a balance, plus one nested record with
 * outlet name, name, email and address. Record sits inside MOBILEAPPLICATION, so its fields are
 * read from MOBILE_APPLICATION.record. Gson fills each level by reflection. The setters let code
 * rebuild or change the profile shape without JSON.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateprofileres_dto {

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
         * A float holds about seven significant digits. A balance of 1234567.89 is stored as
         * 1234567.875, so do not rely on the last digits of large amounts.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * One JSON object, not an array. An array under "record" makes Gson fail with
         * JsonSyntaxException, and a missing key leaves this null.
         */
        @SerializedName("record")
        @Expose
        private Record record;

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

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public Record getRecord() {
            return record;
        }

        public void setRecord(Record record) {
            this.record = record;
        }

        /**
         * Static, so Gson can create it without an enclosing MOBILEAPPLICATION instance. Every
         * field stays null when its key is absent from the record object.
         */
        public static class Record {

            @SerializedName("outletName")
            @Expose
            private String outletName;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("email")
            @Expose
            private String email;
            @SerializedName("address")
            @Expose
            private String address;

            public String getOutletName() {
                return outletName;
            }

            public void setOutletName(String outletName) {
                this.outletName = outletName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
