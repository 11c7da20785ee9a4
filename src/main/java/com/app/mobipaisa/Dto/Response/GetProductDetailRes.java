/*
 * Models one product's detail reply. Under MOBILE_APPLICATION sit a status, a message, a balance
 * and a ProductDetails object. ProductDetails holds lists of Color and Image entries and a list of
 * size strings. Gson fills the wrapper, then productDetails, then builds one element per JSON
 * array entry for color, images and size. Prices, stock and return days are all strings, and any
 * nested object or list is null when its key is missing. Callers reach the data through
 * getMobileApplication().getProductDetails(), checking each step for null.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductDetailRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Each entry pairs a colour name with its own image link, separate from the general images
     * list.
     */
    public class Color {

        @SerializedName("colorName")
        @Expose
        private String colorName;
        @SerializedName("imageLink")
        @Expose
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
     * Wraps one link, because each element of the images array in the JSON is an object with an
     * imageLink key rather than a bare string.
     */
    public class Image {

        @SerializedName("imageLink")
        @Expose
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

    }

    public class MobileApplication {

        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("productDetails")
        @Expose
        private ProductDetails productDetails;
        @SerializedName("response")
        @Expose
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

    public class ProductDetails {

        @SerializedName("cancellation")
        @Expose
        private String cancellation;
        @SerializedName("categoryId")
        @Expose
        private String categoryId;
        /**
         * Null when absent; the elements follow the JSON array order, so index 0 is the first
         * colour sent.
         */
        @SerializedName("color")
        @Expose
        private List<Color> color = null;
        /**
         * Held as text, like discountType and productPrice, and no code here combines them. Each
         * must be parsed before any arithmetic, for example "499" to 499 and "50" to 50.
         */
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("images")
        @Expose
        private List<Image> images = null;
        /**
         * The annotation string must match the sent key letter for letter, so changing its
         * spelling here alone breaks the binding.
         */
        @SerializedName("productDiscription")
        @Expose
        private String productDiscription;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        /**
         * A string; parse it before comparing with a day count ("7" becomes 7), and expect
         * NumberFormatException on blank text.
         */
        @SerializedName("returnDay")
        @Expose
        private String returnDay;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        /**
         * A list of plain strings, while a cart line holds size as a single String, so one entry
         * from this list fits that field unchanged.
         */
        @SerializedName("size")
        @Expose
        private List<String> size = null;
        @SerializedName("subCategoryId")
        @Expose
        private String subCategoryId;
        /**
         * Text. A check such as stock above zero needs Integer.parseInt first, and that call
         * throws on a non-integer value such as "5.0".
         */
        @SerializedName("totalStock")
        @Expose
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
