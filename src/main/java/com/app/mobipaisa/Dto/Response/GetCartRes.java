package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.a_2;
import x5.c_2;

public class GetCartRes {

    /**
     * The whole payload sits under MOBILE_APPLICATION, which has the same shape as in
     * GetAddressRes plus the cart totals and items.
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
     * This duplicates GetAddressRes.AddressDetail_ field for field, but it is a distinct type, so
     * neither can be passed where the other is expected.
     */
    public class AddressDetail {

        @c_2("deliveryAddress")
        @a_2
        private String deliveryAddress;
        @c_2("deliveryHome")
        @a_2
        private String deliveryHome;
        @c_2("deliveryName")
        @a_2
        private String deliveryName;
        @c_2("deliveryPinCode")
        @a_2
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

        @c_2("addressDetail")
        @a_2
        private AddressDetail addressDetail;
        @c_2("currentBalance")
        @a_2
        private Float currentBalance;
        @c_2("Message")
        @a_2
        private String message;
        @c_2("response")
        @a_2
        private String response;
        @c_2("totalAmount")
        @a_2
        private Float totalAmount;
        @c_2("result")
        @a_2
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

    /**
     * Each entry is one cart line; it is an inner class, so building one outside the enclosing
     * class needs a GetCartRes instance.
     */
    public class Result {

        @c_2("cartItemId")
        @a_2
        private String cartItemId;
        @c_2("color")
        @a_2
        private String color;
        /**
         * images is a single String in this class, unlike the List of Image objects in
         * GetProductDetailRes.
         */
        @c_2("images")
        @a_2
        private String images;
        @c_2("productId")
        @a_2
        private String productId;
        @c_2("productName")
        @a_2
        private String productName;
        /**
         * productPrice is a Float here while quantity and shippingCharge are Strings, so any line
         * total needs a parse of those two fields first.
         */
        @c_2("productPrice")
        @a_2
        private Float productPrice;
        @c_2("quantity")
        @a_2
        private String quantity;
        @c_2("shippingCharge")
        @a_2
        private String shippingCharge;
        @c_2("size")
        @a_2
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
