/*
 * Models a Gson-mapped reply carrying a status string, a message, a current balance and a list of
 * records. Each record has an id, a status, a title, a description, a web link, an image link and
 * a date. The outer class only wraps the "MOBILE_APPLICATION" object, MOBILEAPPLICATION holds the
 * list, and Record describes one entry. None of the three classes declares a constructor, so only
 * the default one exists and every field starts null until deserialized or set.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class adlist_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private adlist_res.MOBILEAPPLICATION mOBILEAPPLICATION;

    public adlist_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(adlist_res.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }


    /**
     * Inner, not static, so creating one in code takes an enclosing adlist_res instance.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * A String here, unlike the Float and Integer balances of other replies, so using it as a
         * number requires parsing first.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * Filled from the "records" JSON array. A missing key leaves it null while an empty array
         * yields an empty list, so code iterating getRecords() must handle both.
         */
        @Expose
        @SerializedName("records")
        private List<Record> records = null;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Every field, date and id included, is plain text from the JSON. No format is checked, so
     * addDate reaches the caller exactly as received.
     */
    public class Record {

        @Expose
        @SerializedName("recordId")
        private String recordId;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("webUrl")
        private String webUrl;
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;
        @Expose
        @SerializedName("addDate")
        private String addDate;

        public String getAddDate() {
            return addDate;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}
