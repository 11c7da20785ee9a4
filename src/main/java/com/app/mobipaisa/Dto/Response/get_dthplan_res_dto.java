/*
 * Holds the Gson-mapped reply to a DTH plan lookup. The reply is a MOBILE_APPLICATION envelope
 * with a status, a message, the balance and a list of plan rows. Gson fills the outer object
 * first, then the envelope, then one Result for each element of the JSON "records" array, and
 * callers read down through getMOBILEAPPLICATION() and getResult(). Nothing here checks or
 * converts values, so each plan figure stays the string the server sent.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthplan_res_dto {

    /**
     * JSON keys are matched exactly, including case. If the reply has no top-level
     * "MOBILE_APPLICATION" object, this stays null and so does the getter's result.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_dthplan_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * Parsed as a Float, so a JSON number or numeric string is accepted and a non-numeric
         * value makes deserialization fail.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * The key is "Message" with a capital M while "response" is lower case, so renaming either
         * annotation breaks the match.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Filled from the "records" key, not "result". It stays null when the key is absent, so
         * check it before iterating.
         */
        @SerializedName("records")
        @Expose
        private List<Result> result = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

    }

    public class Result {

        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Mapped from "recharge_value". The mobile-plan reply in get_plan_res_dto uses
         * "recharge_amount" for the matching slot, so the two Result types do not share this
         * accessor.
         */
        @SerializedName("recharge_value")
        @Expose
        private String recharge_value;
        @SerializedName("recharge_talktime")
        @Expose
        private String rechargeTalktime;
        @SerializedName("recharge_validity")
        @Expose
        private String rechargeValidity;
        @SerializedName("recharge_short_description")
        @Expose
        private String rechargeShortDescription;
        @SerializedName("recharge_description")
        @Expose
        private String rechargeDescription;

        public Result() {

        }

        /**
         * The argument order is id, talktime, value, which differs from the field order. new
         * Result("7", "0", "299", ...) stores "0" as talktime and "299" as recharge_value. In
         * get_plan_res_dto.Result the amount comes second, so calls copied between the two must be
         * reordered.
         */
        public Result(String id, String rechargeTalktime, String recharge_value, String rechargeValidity, String rechargeShortDescription, String rechargeDescription) {
            this.id = id;
            this.recharge_value = recharge_value;
            this.rechargeTalktime = rechargeTalktime;
            this.rechargeValidity = rechargeValidity;
            this.rechargeShortDescription = rechargeShortDescription;
            this.rechargeDescription = rechargeDescription;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecharge_value() {
            return recharge_value;
        }

        public void setRecharge_value(String recharge_value) {
            this.recharge_value = recharge_value;
        }

        public String getRechargeTalktime() {
            return rechargeTalktime;
        }

        public void setRechargeTalktime(String rechargeTalktime) {
            this.rechargeTalktime = rechargeTalktime;
        }

        public String getRechargeValidity() {
            return rechargeValidity;
        }

        public void setRechargeValidity(String rechargeValidity) {
            this.rechargeValidity = rechargeValidity;
        }

        public String getRechargeShortDescription() {
            return rechargeShortDescription;
        }

        public void setRechargeShortDescription(String rechargeShortDescription) {
            this.rechargeShortDescription = rechargeShortDescription;
        }

        public String getRechargeDescription() {
            return rechargeDescription;
        }

        public void setRechargeDescription(String rechargeDescription) {
            this.rechargeDescription = rechargeDescription;
        }

    }
}
