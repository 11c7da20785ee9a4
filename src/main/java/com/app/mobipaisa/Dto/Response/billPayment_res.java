/*
 * Parses a MOBILE_APPLICATION reply that lists operators. MOBILEAPPLICATION holds response,
 * Message, a Float currentBalance, an isTransferPin string and a record list. Each Record
 * describes one operator and carries its own list of OperatorParam field descriptions, so the data
 * sits three levels below the wrapper. A caller walks getMOBILEAPPLICATION().getRecord() and then
 * each record's getOperatorParams(). Any of these lists is null when its key is absent, and there
 * are no setters.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class billPayment_res {

    /**
     * The Java name mOBILEAPPLICATION plays no part in parsing, because the annotation supplies
     * the key.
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
        private Float currentBalance;
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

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
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Both values stay as raw text. Gson also stores a JSON number or boolean here as its
         * literal, so 250 becomes "250".
         */
        @SerializedName("isManualAmount")
        @Expose
        private String isManualAmount;
        @SerializedName("serviceAmount")
        @Expose
        private String serviceAmount;
        @SerializedName("operatorParams")
        @Expose
        private List<OperatorParam> operatorParams;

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

        public String getIsManualAmount() {
            return isManualAmount;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public List<OperatorParam> getOperatorParams() {
            return operatorParams;
        }
    }

    public static class OperatorParam {

        @SerializedName("fieldId")
        @Expose
        private String fieldId;
        @SerializedName("fieldName")
        @Expose
        private String fieldName;
        /**
         * Text, not a boolean, so the check must compare the string.
         */
        @SerializedName("isRequired")
        @Expose
        private String isRequired;
        /**
         * Stored as a string, so using it as a limit needs Integer.parseInt, which turns "10" into
         * 10 and throws NumberFormatException on a non-numeric value.
         */
        @SerializedName("maxLength")
        @Expose
        private String maxLength;

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public String getMaxLength() {
            return maxLength;
        }
    }
}
