/*
 * Maps a JSON reply whose MOBILE_APPLICATION object carries response, Message, a banner of any
 * JSON shape and a news string. Gson fills the wrapper and its inner object, and callers read the
 * values through the getters, checking the wrapper for null first.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbaldemo_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION{
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Kept as a raw JsonElement so the banner can arrive as an array, object or primitive
         * without failing the parse. Callers must check its kind, for example with isJsonArray(),
         * before converting it.
         */
        @Expose
        @SerializedName("banner")
        private JsonElement banner = null;
        /**
         * Plain text; the news string is not parsed here.
         */
        @Expose
        @SerializedName("news")
        private String news;

        public JsonElement getBanner() {
            return banner;
        }

        public String getMessage() {
            return message;
        }

        public String getNews() {
            return news;
        }

        public String getResponse() {
            return response;
        }

        public void setBanner(JsonElement banner) {
            this.banner = banner;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

}
