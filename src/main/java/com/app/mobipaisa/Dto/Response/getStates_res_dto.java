/*
 * Parses a MOBILE_APPLICATION reply that lists states. MOBILEAPPLICATION holds response, Message,
 * currentBalance and a states array, and each element becomes a nested State with stateid and
 * statename. Every field has a setter.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStates_res_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This currentBalance is a String, while several other replies map the same key to Float.
         * A JSON number still parses, because Gson stores its literal, so 250.5 becomes "250.5".
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when the reply has no states key. An element missing stateid or statename gives a
         * State with those fields null.
         */
        @SerializedName("states")
        @Expose
        private List<State> states;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public List<State> getStates() {
            return states;
        }

        public void setStates(List<State> states) {
            this.states = states;
        }

        public static class State {

            @SerializedName("stateid")
            @Expose
            private String stateid;
            @SerializedName("statename")
            @Expose
            private String statename;

            public String getStateid() {
                return stateid;
            }

            public void setStateid(String stateid) {
                this.stateid = stateid;
            }

            public String getStatename() {
                return statename;
            }

            public void setStatename(String statename) {
                this.statename = statename;
            }
        }
    }
}
