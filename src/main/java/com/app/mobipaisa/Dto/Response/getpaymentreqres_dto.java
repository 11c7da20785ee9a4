/*
 * Models the reply for payment requests. MOBILE_APPLICATION carries status, a Float balance and
 * four lists that Gson fills independently: payment modes, banks, account numbers and request
 * records. AccountNumber and Bank both carry a bankId String, but nothing in these classes links
 * or checks the two. All element fields are Strings, amounts included.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getpaymentreqres_dto {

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
         * Float, so a missing key yields null and a non-numeric value fails parsing of the whole
         * reply.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Each list is null when its key is absent and keeps the JSON array order. The four lists
         * may differ in length.
         */
        @SerializedName("paymentMode")
        @Expose
        private List<PaymentMode> paymentMode;
        @SerializedName("banks")
        @Expose
        private List<Bank> banks;
        @SerializedName("accountNumbers")
        @Expose
        private List<AccountNumber> accountNumbers;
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

        public List<PaymentMode> getPaymentMode() {
            return paymentMode;
        }

        public List<Bank> getBanks() {
            return banks;
        }

        public List<AccountNumber> getAccountNumbers() {
            return accountNumbers;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    /**
     * Its paymentMode key matches the wrapper's list key but is read at element level, as a String
     * inside each array item.
     */
    public static class PaymentMode {

        @SerializedName("modeId")
        @Expose
        private String modeId;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;

        public String getModeId() {
            return modeId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }
    }

    public static class Bank {

        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("bankName")
        @Expose
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }

    /**
     * bankId here and in Bank are both plain Strings, so matching an account to a bank is a text
     * comparison done by the caller.
     */
    public static class AccountNumber {

        @SerializedName("recordId")
        @Expose
        private String recordId;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getRecordId() {
            return recordId;
        }

        public String getBankId() {
            return bankId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }

    public static class Record {

        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("requestTo")
        @Expose
        private String requestTo;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        /**
         * Stays a String, unlike currentBalance, so any sum or comparison needs explicit parsing
         * by the caller.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("addDate")
        @Expose
        private String addDate;
        /**
         * Like addDate, a raw String; it is null for any record whose JSON lacks the key.
         */
        @SerializedName("approveDate")
        @Expose
        private String approveDate;

        public String getRequestId() {
            return requestId;
        }

        public String getRequestTo() {
            return requestTo;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getApproveDate() {
            return approveDate;
        }
    }
}
