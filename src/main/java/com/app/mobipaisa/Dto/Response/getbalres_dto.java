/*
 * Carries a balance-and-profile reply that Gson reads from the MOBILE_APPLICATION object: status
 * fields, several balances and amounts, a banner, news, the user's name and outlet, social links
 * and a paid flag. Every value except banner is a String, including the amounts, so any arithmetic
 * or comparison needs the caller to parse it first. A key missing from the JSON leaves its field
 * null, and callers reach each value only through the getters on the inner object.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbalres_dto {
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
        /**
         * response and Message are the same status pair that the other replies in this package
         * carry, and Message uses a capital M in the JSON.
         */
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Amounts arrive as text here, unlike the Float currentBalance in other replies of this
         * package. Float.parseFloat("12.50") gives 12.5, but it throws NumberFormatException on an
         * empty or non-numeric string and NullPointerException on null.
         */
        @Expose
        @SerializedName("totalAmount")
        private String totalAmount;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        /**
         * Also a String in this reply, so code that shares logic with the Float currentBalance of
         * the other response types must convert it.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * A raw JSON tree, so the banner may be an array, object or primitive; inspect it with
         * isJsonArray() or isJsonObject() before reading it.
         */
        @Expose
        @SerializedName("banner")
        private JsonElement banner = null;
        @Expose
        @SerializedName("news")
        private String news;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("activationAmount")
        private String activationAmount;
        @Expose
        @SerializedName("rentalType")
        private String rentalType;
        /**
         * aepsBalance and dmtBalance are separate balances returned next to currentBalance. Each
         * is text and is null when its key is absent.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("dmtBalance")
        private String dmtBalance;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        /**
         * The four social link fields are stored exactly as the JSON gives them, and none is
         * checked for form here.
         */
        @Expose
        @SerializedName("facebookUrl")
        private String facebookUrl;
        @Expose
        @SerializedName("twitterUrl")
        private String twitterUrl;
        @Expose
        @SerializedName("youtubeUrl")
        private String youtubeUrl;
        @Expose
        @SerializedName("instagramUrl")
        private String instagramUrl;
        /**
         * A String rather than a boolean, so the caller compares text. Gson does not turn it into
         * true or false here.
         */
        @Expose
        @SerializedName("isPaid")
        private String isPaid;

        /**
         * Plain accessors follow. None of them validates or converts, so a setter accepts null and
         * a getter returns exactly what Gson or a setter last stored.
         */
        public String getActivationAmount() {
            return activationAmount;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public JsonElement getBanner() {
            return banner;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getNews() {
            return news;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getRentalType() {
            return rentalType;
        }

        public String getResponse() {
            return response;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTwitterUrl() {
            return twitterUrl;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }
        public void setActivationAmount(String activationAmount) {
            this.activationAmount = activationAmount;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setBanner(JsonElement banner) {
            this.banner = banner;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setFacebookUrl(String facebookUrl) {
            this.facebookUrl = facebookUrl;
        }

        public void setInstagramUrl(String instagramUrl) {
            this.instagramUrl = instagramUrl;
        }

        public void setIsPaid(String isPaid) {
            this.isPaid = isPaid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setRentalType(String rentalType) {
            this.rentalType = rentalType;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTwitterUrl(String twitterUrl) {
            this.twitterUrl = twitterUrl;
        }

        public void setYoutubeUrl(String youtubeUrl) {
            this.youtubeUrl = youtubeUrl;
        }
    }
}
