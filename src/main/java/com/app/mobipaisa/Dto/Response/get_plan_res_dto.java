/*
 * Maps the reply to a mobile recharge plan lookup. A MOBILE_APPLICATION envelope holds the status,
 * a message, the balance and a "result" array of plan rows. Gson builds each Result from one array
 * element, and all plan details stay as strings. The layout matches get_dthplan_res_dto except for
 * the list key and the amount key, so code shared between the two must account for both.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_plan_res_dto {

    /**
     * Null when the top-level "MOBILE_APPLICATION" key is absent or spelled differently, since the
     * key match is exact.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_plan_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * A non-numeric balance in the JSON makes Gson's Float parsing fail rather than leaving
         * this null.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Read from the "result" key, while the DTH reply reads its list from "records". It stays
         * null when the key is missing.
         */
        @SerializedName("result")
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
         * Mapped from "recharge_amount", which is the same slot the DTH reply fills from
         * "recharge_value".
         */
        @SerializedName("recharge_amount")
        @Expose
        private String rechargeAmount;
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
         * Here the argument order follows the field order, with the amount second and the talktime
         * third. This is the reverse of get_dthplan_res_dto.Result, which takes the talktime
         * second.
         */
        public Result(String id, String rechargeAmount, String rechargeTalktime, String rechargeValidity, String rechargeShortDescription, String rechargeDescription) {
            this.id = id;
            this.rechargeAmount = rechargeAmount;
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

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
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
