package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.SerializedField;
import x5.SerializedKey;

/**
 * Response wrapper for the mobile plan list. Its shape matches get_dthplan_res_dto except for the
 * list key and the amount field.
 */
public class get_plan_res_dto {

    @SerializedKey("MOBILE_APPLICATION")
    @SerializedField
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * This is the only constructor, so callers must supply a MOBILEAPPLICATION, which may be null.
     */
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
         * Float here. The profit report and AEPS responses keep the balance as a String.
         */
        @SerializedKey("currentBalance")
        @SerializedField
        private Float currentBalance;
        @SerializedKey("Message")
        @SerializedField
        private String message;
        @SerializedKey("response")
        @SerializedField
        private String response;
        /**
         * The key here is "result", whereas the DTH response uses "records" for the same Java
         * field. The list stays null when the key is absent.
         */
        @SerializedKey("result")
        @SerializedField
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

    /**
     * This is a non-static inner class and needs an outer get_plan_res_dto instance to be created.
     */
    public class Result {

        @SerializedKey("id")
        @SerializedField
        private String id;
        /**
         * The key is "recharge_amount", unlike "recharge_value" in the DTH plan entry.
         */
        @SerializedKey("recharge_amount")
        @SerializedField
        private String rechargeAmount;
        @SerializedKey("recharge_talktime")
        @SerializedField
        private String rechargeTalktime;
        @SerializedKey("recharge_validity")
        @SerializedField
        private String rechargeValidity;
        @SerializedKey("recharge_short_description")
        @SerializedField
        private String rechargeShortDescription;
        @SerializedKey("recharge_description")
        @SerializedField
        private String rechargeDescription;

        public Result() {

        }

        /**
         * Argument order is id, amount, talktime. This differs from the DTH Result constructor,
         * where talktime precedes value.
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
