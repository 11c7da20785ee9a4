/*
 * Models a cart reply. Under MOBILE_APPLICATION sit a status, a message, a balance, a cart total,
 * a delivery address and a list of cart lines, each line a Result. Gson builds the wrapper, then
 * fills addressDetail and builds the result list one element per JSON array entry. A caller reads
 * getResult() for the lines and getTotalAmount() for the sum. The total is kept as sent, and
 * nothing here recomputes it from the lines. Each nested object, and the list, is null when its
 * key is missing.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCartRes {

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
     * Has the same four keys as AddressDetail_ in the address reply but is a separate class, so a
     * change to one does not carry over to the other.
     */
    public class AddressDetail {

        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryHome(String deliveryHome) {
            this.deliveryHome = deliveryHome;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public void setDeliveryPinCode(String deliveryPinCode) {
            this.deliveryPinCode = deliveryPinCode;
        }

    }

    public class MobileApplication {

        @SerializedName("addressDetail")
        @Expose
        private AddressDetail addressDetail;
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * A boxed Float, so it is null when absent. Float keeps only about seven significant
         * digits: 123456.78 is held close to exact, but 12345678.9 comes back as 12345679.
         */
        @SerializedName("totalAmount")
        @Expose
        private Float totalAmount;
        /**
         * Starts as null rather than an empty list, so a reply without a result key gives null
         * from getResult() and a loop over it needs a null check first. An empty JSON array gives
         * an empty list instead.
         */
        @SerializedName("result")
        @Expose
        private List<Result> result = null;

        public AddressDetail getAddressDetail() {
            return addressDetail;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<Result> getResult() {
            return result;
        }

        public Float getTotalAmount() {
            return totalAmount;
        }

        public void setAddressDetail(AddressDetail addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public void setTotalAmount(Float totalAmount) {
            this.totalAmount = totalAmount;
        }

    }

    public class Result {

        @SerializedName("cartItemId")
        @Expose
        private String cartItemId;
        @SerializedName("color")
        @Expose
        private String color;
        /**
         * A single string here, unlike the list of Image objects in the product detail reply, so
         * each cart line carries one image value.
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
        /**
         * A Float here, while quantity and shippingCharge are strings. A line total therefore
         * needs quantity parsed first: "2" parsed to 2, times 49.5, gives 99.0.
         */
        @SerializedName("productPrice")
        @Expose
        private Float productPrice;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        @SerializedName("size")
        @Expose
        private String size;

        public String getCartItemId() {
            return cartItemId;
        }

        public String getColor() {
            return color;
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

        public Float getProductPrice() {
            return productPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getSize() {
            return size;
        }

        public void setCartItemId(String cartItemId) {
            this.cartItemId = cartItemId;
        }

        public void setColor(String color) {
            this.color = color;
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

        public void setProductPrice(Float productPrice) {
            this.productPrice = productPrice;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setShippingCharge(String shippingCharge) {
            this.shippingCharge = shippingCharge;
        }

        public void setSize(String size) {
            this.size = size;
        }

    }
}
