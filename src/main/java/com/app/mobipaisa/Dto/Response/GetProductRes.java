/*
 * Models a product listing reply. Under MOBILE_APPLICATION sit a status, a message, a balance and
 * productList, with one Product per JSON array element, in array order. Each Product is a summary
 * carrying ids, prices and a single images string. It is lighter than ProductDetails in the detail
 * reply, which adds colour, image and size lists. The wrapper and the list can each be null when
 * their keys are missing.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductRes {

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

        /**
         * A boxed Float, so it is null when absent; every MOBILE_APPLICATION wrapper in this
         * package carries the same field.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Null when the key is absent and empty on an empty array. Both mean no products, but only
         * null needs a guard before iterating.
         */
        @SerializedName("productList")
        @Expose
        private List<Product> productList = null;
        @SerializedName("response")
        @Expose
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

    public class Product {

        /**
         * categoryId and subCategoryId are both plain strings, and no link between them is checked
         * here.
         */
        @SerializedName("categoryId")
        @Expose
        private String categoryId;
        /**
         * Text, as are productPrice and discountType, unlike the Float price in a cart line. A
         * value such as "999" must be parsed to 999 before comparing with productPrice.
         */
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("discountType")
        @Expose
        private String discountType;
        /**
         * One string per product, not a list, matching the cart line's images field rather than
         * the detail reply's list of Image objects.
         */
        @SerializedName("images")
        @Expose
        private String images;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        @SerializedName("subCategoryId")
        @Expose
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
