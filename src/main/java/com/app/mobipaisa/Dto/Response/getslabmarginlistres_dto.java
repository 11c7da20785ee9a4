/*
 * Turns a JSON reply into Java objects through Gson field annotations. The reply carries a wrapper
 * object, a current balance and a list of per-operator commission rows. Gson fills the private
 * fields directly by reflection, so the read-only getters are the only way out. Data runs from the
 * outer object to its single MOBILEAPPLICATION, and from there to the list of UserList rows.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getslabmarginlistres_dto {

    /**
     * The JSON key must match exactly, case included. A reply without it leaves this field null,
     * so check it before calling getters on the wrapper.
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
        /**
         * Boxed Float, so a missing key stays null rather than 0. Unboxing a null into a float
         * throws NullPointerException.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Null when the key is absent. An empty JSON array gives an empty list instead, so callers
         * must handle both cases.
         */
        @SerializedName("userList")
        @Expose
        private List<UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        /**
         * Returns the very list held by this object, so a caller that changes it also changes this
         * response.
         */
        public List<UserList> getUserList() {
            return userList;
        }
    }

    public static class UserList {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        /**
         * The commission fields are kept as the text the server sent. Parse them before doing
         * arithmetic, for example Float.parseFloat("2.5") gives 2.5; parsing a null field throws
         * NullPointerException.
         */
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("receivedCommissionType")
        @Expose
        private String receivedCommissionType;
        @SerializedName("receivedAmountType")
        @Expose
        private String receivedAmountType;
        @SerializedName("receivedCommissionAmount")
        @Expose
        private String receivedCommissionAmount;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }
    }
}
