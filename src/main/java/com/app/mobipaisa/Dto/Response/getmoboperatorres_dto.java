/*
 * Models the reply that lists recharge operators and states. Gson fills MOBILE_APPLICATION with
 * status fields plus two arrays: one of Record entries for operators and one of StateList entries.
 * The keys selectOperator and selectState appear both on the wrapper and inside each element, and
 * each level is filled on its own. All values are Strings, flag-like ones included, so any check
 * on them is a text comparison.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmoboperatorres_dto {

    /**
     * Null when the key is missing from the reply; guard before calling the nested getters.
     */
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
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Kept as a String rather than a boolean, so callers compare its text; the values it can
         * take come from the server.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;
        @SerializedName("selectState")
        @Expose
        private String selectState;
        /**
         * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
         * Element order follows the JSON array.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;
        /**
         * Filled separately from record, so the two lists need not have the same length or any
         * index correspondence.
         */
        @SerializedName("stateList")
        @Expose
        private List<StateList> stateList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getSelectOperator() {
            return selectOperator;
        }

        public String getSelectState() {
            return selectState;
        }

        public List<Record> getRecord() {
            return record;
        }

        public List<StateList> getStateList() {
            return stateList;
        }
    }

    /**
     * Declared at the outer level rather than inside MOBILEAPPLICATION. Gson still uses it for
     * elements of the record list because that field's generic type names it.
     */
    public static class Record {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        /**
         * status and isSpecial are plain Strings; any check on their values happens in the caller.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("isSpecial")
        @Expose
        private String isSpecial;
        /**
         * Same JSON key as the wrapper's selectOperator but a separate field, read from each
         * operator object.
         */
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getStatus() {
            return status;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getSelectOperator() {
            return selectOperator;
        }
    }

    /**
     * Element type of stateList. Like Record, it sits at the outer level and is bound through the
     * list's generic type.
     */
    public static class StateList {

        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        /**
         * Read per state entry, independently of the wrapper's selectState.
         */
        @SerializedName("selectState")
        @Expose
        private String selectState;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getSelectState() {
            return selectState;
        }
    }
}
