/*
 * Maps a reply that lists commission slabs. A MOBILE_APPLICATION envelope carries the status, a
 * message, the balance and a "slabList" array, and each element becomes one slabList row. Every
 * slab field, amounts included, is kept as a string exactly as received. No constructors are
 * declared, so the default no-argument one is used, and callers navigate through
 * getMOBILEAPPLICATION() and getslabList().
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_payout_marginlistres_dto {

    /**
     * Stays null when the reply lacks a top-level "MOBILE_APPLICATION" key, because the match is
     * exact and case-sensitive.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * Typed Float here while the slab amounts are Strings. A non-numeric balance fails
         * parsing, whereas a non-numeric slab amount is kept as text.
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
         * Left null when "slabList" is missing from the reply. An empty JSON array gives an empty
         * list instead, so callers must handle both.
         */
        @SerializedName("slabList")
        @Expose
        private List<slabList> slabList = null;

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

        public List<slabList> getslabList() {
            return slabList;
        }

        public void setslabList(List<slabList> slabList) {
            this.slabList = slabList;
        }

    }


    /**
     * One commission band, described by an amount range, the commission figures, and the operator
     * it applies to. None of the fields are related or checked against each other here.
     */
    public class slabList {

        /**
         * amountType, commissionAmount and commissionType are stored side by side. Any pairing of
         * a type with an amount happens in the code that reads them.
         */
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        /**
         * fromAmount and toAmount are strings, so range checks must parse them first. Compared as
         * text, "1000" sorts before "200".
         */
        @SerializedName("fromAmount")
        @Expose
        private String fromAmount;
        /**
         * operatorId, operatorName and operatorType are copied verbatim, so matching a slab to an
         * operator relies on the caller comparing these strings.
         */
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        /**
         * The three received* fields form a second amount/type set next to amountType,
         * commissionAmount and commissionType. Each field is read and written on its own.
         */
        @SerializedName("receivedAmountType")
        @Expose
        private String receivedAmountType;

        @SerializedName("receivedCommissionAmount")
        @Expose
        private String receivedCommissionAmount;

        @SerializedName("receivedCommissionType")
        @Expose
        private String receivedCommissionType;

        /**
         * Kept as a plain string like the other slab fields, with no parsing or validation.
         */
        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;

        @SerializedName("toAmount")
        @Expose
        private String toAmount;

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getFromAmount() {
            return fromAmount;
        }

        public void setFromAmount(String fromAmount) {
            this.fromAmount = fromAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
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

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
        }

        public String getToAmount() {
            return toAmount;
        }

        public void setToAmount(String toAmount) {
            this.toAmount = toAmount;
        }

    }

}
