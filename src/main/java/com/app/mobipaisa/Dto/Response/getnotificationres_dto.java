/*
 * Models the reply that returns notifications. Gson fills MOBILE_APPLICATION with status text, a
 * balance and a list of Record entries, each holding a notification's text and its add date
 * exactly as sent.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getnotificationres_dto {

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
         * Float here, where some other replies keep the balance as a String. A JSON number or
         * numeric string converts, a value that cannot be read as a number makes parsing fail, and
         * a missing key leaves null, so unboxing to float would throw.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Null when the key is absent, empty for an empty array; order follows the JSON.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("notificationText")
        @Expose
        private String notificationText;
        /**
         * Kept as the raw String from the server with no date parsing, so its format is whatever
         * the server sends.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getNotificationText() {
            return notificationText;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
