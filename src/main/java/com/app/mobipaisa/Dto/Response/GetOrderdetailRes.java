package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

public class GetOrderdetailRes {

    /**
     * All order detail data is nested under MOBILE_APPLICATION; a null result means that key was
     * absent.
     */
    @c_2("MOBILE_APPLICATION")
    @a_2
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @c_2("currentBalance")
        @a_2
        private Float currentBalance;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("orderStatus")
        @a_2
        private String orderStatus;
        @c_2("response")
        @a_2
        private String response;
        @c_2("resultArray")
        @a_2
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
     * One entry per ordered item; paidAmount and quantity are strings, so arithmetic needs
     * explicit parsing, which may throw on malformed text.
     */
    public class ResultArray {

        @c_2("color")
        @a_2
        private String color;
        @c_2("images")
        @a_2
        private String images;
        @c_2("paidAmount")
        @a_2
        private String paidAmount;
        @c_2("productName")
        @a_2
        private String productName;
        @c_2("quantity")
        @a_2
        private String quantity;
        @c_2("size")
        @a_2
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
