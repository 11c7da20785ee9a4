/*
 * Models the sign-up reply. The outer object holds the payload under "MOBILE_APPLICATION", and
 * that payload carries only the "Message" text and the "response" value, both strings read through
 * getters. Gson matches these keys case-sensitively, so the capital M in "Message" matters.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class signupres_dto {

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public class MOBILE_APPLICATION{
        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        @SerializedName("Message")
        private String Message;
        @SerializedName("response")
        private String response;
    }

}
