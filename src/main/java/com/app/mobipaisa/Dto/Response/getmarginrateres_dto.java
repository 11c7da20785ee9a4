/*
 * Maps a JSON reply into objects through Gson. A MOBILE_APPLICATION wrapper holds the response
 * code, Message, currentBalance and five separate arrays (record, dmtRecord, aepsRecord,
 * denomRecord and payoutRecord), each read into its own item class. Every item class carries
 * operatorName, commissionType, amountType and commissionAmount as Strings. They differ in how
 * they give an amount band: Record has only operatorType, dmtRecord and aepsRecord use a single
 * amountRange string, denomRecord uses a denFromAmount and denToAmount pair, and payoutRecord uses
 * fromAmount, toAmount and transactionMode. Only getters exist, so objects come solely from
 * deserialization.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmarginrateres_dto {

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
        /**
         * This is a boxed Float: it is null when absent, and a value Gson cannot read as a number
         * makes the whole parse fail.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Each of the five lists is filled independently from its own JSON key, so any of them can
         * be null while others are present, and a caller showing all of them must null-check each
         * one.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;
        /**
         * The item type names match their JSON keys, and the getter for this list is
         * getdmtRecord() with a lower-case d, unlike getAepsRecord() and the others.
         */
        @SerializedName("dmtRecord")
        @Expose
        private List<dmtRecord> dmtRecord;
        @SerializedName("aepsRecord")
        @Expose
        private List<aepsRecord> aepsRecord;
        @SerializedName("denomRecord")
        @Expose
        private List<denomRecord> denomRecord;
        @SerializedName("payoutRecord")
        @Expose
        private List<payoutRecord> payoutRecord;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }

        public List<dmtRecord> getdmtRecord() {
            return dmtRecord;
        }

        public List<aepsRecord> getAepsRecord() {
            return aepsRecord;
        }

        public List<denomRecord> getDenomRecord() {
            return denomRecord;
        }

        public List<payoutRecord> getPayoutRecord() {
            return payoutRecord;
        }
    }

    /**
     * Record has no amount band, and operatorType is the extra field that sets it apart from the
     * other item classes.
     */
    public static class Record {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        /**
         * commissionAmount, commissionType and amountType are read as three independent Strings,
         * and the class neither combines nor validates them, so callers must read them together.
         */
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }

    /**
     * amountRange is a single string that the class does not parse, so any bounds inside it must
     * be split out by the caller.
     */
    public static class dmtRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountRange")
        @Expose
        private String amountRange;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        /**
         * This getter is spelled getamountRange() with a lower-case a, here and in aepsRecord, so
         * callers must use that exact name.
         */
        public String getamountRange() {
            return amountRange;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }

    /**
     * This has the same five fields and JSON keys as dmtRecord, but Gson fills it from the
     * aepsRecord array instead.
     */
    public static class aepsRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountRange")
        @Expose
        private String amountRange;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        public String getamountRange() {
            return amountRange;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }

    /**
     * The band is split across denFromAmount and denToAmount, both Strings; for example, "10" and
     * "100" must be parsed before testing whether an amount of 50 falls inside the band.
     */
    public static class denomRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("denFromAmount")
        @Expose
        private String denFromAmount;
        @SerializedName("denToAmount")
        @Expose
        private String denToAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }

    /**
     * This adds transactionMode beside the fromAmount and toAmount band, so two payoutRecord items
     * can share an operator and a band but differ by mode.
     */
    public static class payoutRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("fromAmount")
        @Expose
        private String fromAmount;
        @SerializedName("toAmount")
        @Expose
        private String toAmount;
        @SerializedName("transactionMode")
        @Expose
        private String transactionMode;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        public String getFromAmount() {
            return fromAmount;
        }

        public String getToAmount() {
            return toAmount;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }
}
