package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

public class GetProductRes {

    /**
     * The product list payload is nested under MOBILE_APPLICATION; a null result means that key
     * was absent.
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
        @c_2("productList")
        @a_2
        private List<Product> productList = null;
        @c_2("response")
        @a_2
        private String response;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProductList(List<Product> productList) {
            this.productList = productList;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

    /**
     * A summary entry for a product list; it carries fewer fields than ProductDetails, and images
     * is one string, not a list.
     */
    public class Product {

        @c_2("categoryId")
        @a_2
        private String categoryId;
        @c_2("discountPrice")
        @a_2
        private String discountPrice;
        @c_2("discountType")
        @a_2
        private String discountType;
        @c_2("images")
        @a_2
        private String images;
        @c_2("productId")
        @a_2
        private String productId;
        @c_2("productName")
        @a_2
        private String productName;
        @c_2("productPrice")
        @a_2
        private String productPrice;
        @c_2("subCategoryId")
        @a_2
        private String subCategoryId;

        public String getCategoryId() {
            return categoryId;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getImages() {
            return images;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

    }
}
