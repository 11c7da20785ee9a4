/*
 * Models an order detail reply. Under MOBILE_APPLICATION sit a status string, a message, a
 * balance, one orderStatus for the whole order and a resultArray of line items. Gson fills the
 * wrapper, then builds one ResultArray per JSON array element, in array order. The line items
 * carry no status of their own, so the order's state comes only from orderStatus. Amounts,
 * quantity and the other line values arrive as strings and need parsing before any arithmetic.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderdetailRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Kept as the raw string sent; this class does not restrict it to any fixed set of values.
         */
        @SerializedName("orderStatus")
        @Expose
        private String orderStatus;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Null when the key is missing and empty when the JSON array is empty, so code that
         * iterates it must handle both.
         */
        @SerializedName("resultArray")
        @Expose
        private List<ResultArray> resultArray = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getResponse() {
            return response;
        }

        public List<ResultArray> getResultArray() {
            return resultArray;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setResultArray(List<ResultArray> resultArray) {
            this.resultArray = resultArray;
        }

    }

    /**
     * One instance per entry in resultArray. It holds no order id, so a line belongs to its order
     * only by sitting in the parent's list.
     */
    public class ResultArray {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("images")
        @Expose
        private String images;
        /**
         * Text, not a number: a value such as "250.00" must be parsed first, and Float.parseFloat
         * throws NumberFormatException on a blank or non-numeric string.
         */
        @SerializedName("paidAmount")
        @Expose
        private String paidAmount;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("size")
        @Expose
        private String size;

        public String getColor() {
            return color;
        }

        public String getImages() {
            return images;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getProductName() {
            return productName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSize(String size) {
            this.size = size;
        }

    }
}
