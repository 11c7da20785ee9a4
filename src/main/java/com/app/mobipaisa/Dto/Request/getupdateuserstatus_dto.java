/*
 * Builds the JSON body for a user status update that names a userId and a childId plus
 * tokenNumber. Gson writes the inner object under "MOBILE_APPLICATION".
 */
package com.app.mobipaisa.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateuserstatus_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateuserstatus_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * userId and childId are both Strings in adjacent positions, so passing them in the wrong
         * order compiles and sends the two ids swapped.
         */
        public MOBILEAPPLICATION(String userId, String childId, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.tokenNumber = tokenNumber;
        }
    }
}
