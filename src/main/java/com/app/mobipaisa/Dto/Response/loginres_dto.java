/*
 * Maps the login reply: a status and message, identity and session values, profile details, three
 * separate balances, a news string and a banner. Every field except banner is kept as the text the
 * server sent, including balances and flags, so callers parse or compare that text themselves. The
 * banner is held as a raw Gson JsonElement tree because no fixed shape is declared for it. There
 * are no setters, so the values come only from deserialization.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class loginres_dto {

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
         * A text flag, not a boolean. Compare it null-safely with the literal on the left, because
         * a missing key leaves this null.
         */
        @SerializedName("isOtp")
        @Expose
        private String isOtp;
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("authoKey")
        @Expose
        private String authoKey;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("parentId")
        @Expose
        private String parentId;
        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * The balances are Strings here, unlike the Float balances in other replies. Parse before
         * arithmetic: Float.parseFloat("1250.50") gives 1250.5, while Float.parseFloat(null)
         * throws NullPointerException when the key was absent.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("dmtBalance")
        @Expose
        private String dmtBalance;
        @SerializedName("news")
        @Expose
        private String news;
        /**
         * A JsonElement accepts any JSON value, whether object, array, string or number, so
         * parsing the login reply does not fail whatever form the banner takes. The caller decides
         * how to read it.
         */
        @SerializedName("banner")
        @Expose
        private JsonElement banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsOtp() {
            return isOtp;
        }

        public String getUserId() {
            return userId;
        }

        public String getAuthoKey() {
            return authoKey;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getParentId() {
            return parentId;
        }

        public String getUserType() {
            return userType;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getNews() {
            return news;
        }

        /**
         * Returns the tree itself. Check its type first, because getAsJsonArray() on an element
         * that is not an array throws IllegalStateException.
         */
        public JsonElement getBanner() {
            return banner;
        }
    }
}
