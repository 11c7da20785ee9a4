package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

public class GetProductDetailRes {

    /**
     * The product detail payload sits under MOBILE_APPLICATION, like the other product and cart
     * responses.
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

    /**
     * A colour option pairs a name with its own image link, so each colour can show a different
     * picture.
     */
    public class Color {

        @c_2("colorName")
        @a_2
        private String colorName;
        @c_2("imageLink")
        @a_2
        private String imageLink;

        public String getColorName() {
            return colorName;
        }

        public String getImageLink() {
            return imageLink;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

    }

    /**
     * Wraps a single link so images arrives as a list of objects rather than a list of plain
     * strings.
     */
    public class Image {

        @c_2("imageLink")
        @a_2
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

    }

    public class MobileApplication {

        @c_2("currentBalance")
        @a_2
        private Float currentBalance;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("productDetails")
        @a_2
        private ProductDetails productDetails;
        @c_2("response")
        @a_2
        private String response;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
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

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

    /**
     * Prices, stock and return days are all Strings here, so numeric use needs parsing, which may
     * throw on bad text.
     */
    public class ProductDetails {

        @c_2("cancellation")
        @a_2
        private String cancellation;
        @c_2("categoryId")
        @a_2
        private String categoryId;
        @c_2("color")
        @a_2
        private List<Color> color = null;
        @c_2("discountPrice")
        @a_2
        private String discountPrice;
        @c_2("discountType")
        @a_2
        private String discountType;
        @c_2("images")
        @a_2
        private List<Image> images = null;
        /**
         * The misspelt name productDiscription must match the JSON key as spelt; correcting the
         * annotation stops the value from being read.
         */
        @c_2("productDiscription")
        @a_2
        private String productDiscription;
        @c_2("productId")
        @a_2
        private String productId;
        @c_2("productName")
        @a_2
        private String productName;
        @c_2("productPrice")
        @a_2
        private String productPrice;
        @c_2("returnDay")
        @a_2
        private String returnDay;
        @c_2("shippingCharge")
        @a_2
        private String shippingCharge;
        @c_2("size")
        @a_2
        private List<String> size = null;
        @c_2("subCategoryId")
        @a_2
        private String subCategoryId;
        @c_2("totalStock")
        @a_2
        private String totalStock;

        public String getCancellation() {
            return cancellation;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public List<Color> getColor() {
            return color;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountType() {
            return discountType;
        }

        public List<Image> getImages() {
            return images;
        }

        public String getProductDiscription() {
            return productDiscription;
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

        public String getReturnDay() {
            return returnDay;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public List<String> getSize() {
            return size;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getTotalStock() {
            return totalStock;
        }

        public void setCancellation(String cancellation) {
            this.cancellation = cancellation;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setColor(List<Color> color) {
            this.color = color;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }

        public void setProductDiscription(String productDiscription) {
            this.productDiscription = productDiscription;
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

        public void setReturnDay(String returnDay) {
            this.returnDay = returnDay;
        }

        public void setShippingCharge(String shippingCharge) {
            this.shippingCharge = shippingCharge;
        }

        public void setSize(List<String> size) {
            this.size = size;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public void setTotalStock(String totalStock) {
            this.totalStock = totalStock;
        }

    }
}
