/*
 * Maps a profit report reply. A MOBILE_APPLICATION envelope carries the status, a message, the
 * overall profit, the downline profit, the balance and a "record" array of per-operator commission
 * rows. Every value, including the balance, is a string, unlike the Float balance in the other
 * replies. Both the envelope and Record can be built by hand through their all-field constructors,
 * or left empty for Gson or setters to fill.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_profitreportres_dto {

    /**
     * Only the exact key "MOBILE_APPLICATION" fills this field; otherwise the getter returns null.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_profitreportres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Read from the singular key "record". It is null when the key is missing and an empty
         * list for an empty array.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;
        /**
         * profit and downlineProfit are strings, so totals need parsing before arithmetic. For
         * example, "10.5" plus "2" concatenates to "10.52" unless it is parsed.
         */
        @SerializedName("profit")
        @Expose
        private String profit;
        @SerializedName("downlineProfit")
        @Expose
        private String downlineProfit;
        /**
         * A String here while other replies use Float for the same key, so code shared between
         * them cannot read both the same way.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        public MOBILEAPPLICATION() {

        }

        /**
         * The arguments are taken in the order response, message, record, profit, downlineProfit,
         * currentBalance. Swapping the two profit strings compiles silently because they share a
         * type.
         */
        public MOBILEAPPLICATION(String response, String message, List<Record> record, String profit, String downlineProfit, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.profit = profit;
            this.downlineProfit = downlineProfit;
            this.currentBalance = currentBalance;
        }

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

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getDownlineProfit() {
            return downlineProfit;
        }

        public void setDownlineProfit(String downlineProfit) {
            this.downlineProfit = downlineProfit;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

    /**
     * One row per operator. The operatorCommission string is stored as sent.
     */
    public class Record {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("operatorCommission")
        @Expose
        private String operatorCommission;

        public Record() {

        }

        /**
         * All three arguments are Strings, so a misordered call still compiles. The order is name,
         * type, commission.
         */
        public Record(String operatorName, String operatorType, String operatorCommission) {
            this.operatorName = operatorName;
            this.operatorType = operatorType;
            this.operatorCommission = operatorCommission;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOperatorCommission() {
            return operatorCommission;
        }

        public void setOperatorCommission(String operatorCommission) {
            this.operatorCommission = operatorCommission;
        }

    }
}
