/*
 * Wraps the smallest payload in this set, a user id and a token under the MOBILE_APPLICATION key,
 * as the body of a cart lookup. It is built once through the two constructors and then serialized
 * by Gson.
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCartReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetCartReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
