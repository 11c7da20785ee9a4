/*
 * Maps a reply holding a response code, a message and a list of Record entries, each with two text
 * fields, "rs" and "desc". Record is nested directly in offer_res, beside MOBILEAPPLICATION, and
 * its items are read from MOBILE_APPLICATION.record[].
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class offer_res {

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
         * Must be a JSON array. An object under "record" makes Gson throw JsonSyntaxException, and
         * a missing key leaves this null rather than an empty list.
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

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("rs")
        @Expose
        private String rs;
        @SerializedName("desc")
        @Expose
        private String desc;

        /**
         * Both getters return the raw text as sent, or null when the key was absent.
         */
        public String getrs() {
            return rs;
        }

        public String getdesc() {
            return desc;
        }
    }
}
