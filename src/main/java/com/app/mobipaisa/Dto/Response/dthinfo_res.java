/*
 * Parses a MOBILE_APPLICATION reply with response, Message and a record list. Here Record is
 * nested inside MOBILEAPPLICATION, so outside this class its type is written
 * dthinfo_res.MOBILEAPPLICATION.Record. Each record gives customerName, balance, monthlyRecharge,
 * status, nextRechargeDate and planname as strings. Every field at every level has a setter, so
 * the whole tree can be built or edited without parsing.
 */
package com.app.mobipaisa.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class dthinfo_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("record")
        @Expose
        private List<Record> record;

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

        /**
         * Stores the given list itself, so later changes to that list are seen through
         * getRecord().
         */
        public void setRecord(List<Record> record) {
            this.record = record;
        }

        /**
         * Being static, Record can be created with new dthinfo_res.MOBILEAPPLICATION.Record()
         * without any MOBILEAPPLICATION instance.
         */
        public static class Record {

            @SerializedName("customerName")
            @Expose
            private String customerName;
            @SerializedName("balance")
            @Expose
            private String balance;
            @SerializedName("monthlyRecharge")
            @Expose
            private String monthlyRecharge;
            @SerializedName("status")
            @Expose
            private String status;
            /**
             * Kept as text in whatever format the server sends. Turning it into a date needs a
             * parser set to that exact format, which throws on a mismatch.
             */
            @SerializedName("nextRechargeDate")
            @Expose
            private String nextRechargeDate;
            /**
             * The key is all lower case, and so are the accessors getplanname and setplanname
             * after their prefix.
             */
            @SerializedName("planname")
            @Expose
            private String planname;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getMonthlyRecharge() {
                return monthlyRecharge;
            }

            public void setMonthlyRecharge(String monthlyRecharge) {
                this.monthlyRecharge = monthlyRecharge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNextRechargeDate() {
                return nextRechargeDate;
            }

            public void setNextRechargeDate(String nextRechargeDate) {
                this.nextRechargeDate = nextRechargeDate;
            }

            public String getplanname() {
                return planname;
            }

            public void setplanname(String planname) {
                this.planname = planname;
            }
        }
    }
}
