/*
 * Gives the onboarding call a user id, a token and a location. Gson writes them inside a
 * MOBILE_APPLICATION object taken from the single wrapped payload.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOnboardingReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public UserOnboardingReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The order is longitude, then latitude, the reverse of OtpRequest, bal_enquiry_req and
         * cash_withdraw_req. A call site copied between them without reordering exchanges the two
         * coordinates with no compile error.
         */
        public MobileApplication(String userId, String longitude, String latitude, String tokenNumber) {
            this.userId = userId;
            this.longitude = longitude;
            this.latitude = latitude;
            this.tokenNumber = tokenNumber;
        }
    }
}
