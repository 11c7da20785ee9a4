/*
 * Models a reply that lists states and cities together with app and support settings. Gson fills
 * the payload under "MOBILE_APPLICATION", whose state and city lists hold State and City entries.
 * Each City carries a stateId, so cities are grouped under a state by matching that string against
 * State.getStateId(). Every value, IDs included, is kept as a string.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class statecity_dto {

    /**
     * Null when the reply has no "MOBILE_APPLICATION" key.
     */
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public statecity_dto.MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(statecity_dto.MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    /**
     * Payload. Gson sets fields by reflection, so fields without setters, such as companyName and
     * image, are still filled from JSON.
     */
    public class MOBILE_APPLICATION{

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        /**
         * "appwithoutLogin" is kept as the string the server sends, not as a boolean.
         */
        public String getAppwithoutLogin() {
            return appwithoutLogin;
        }

        public void setAppwithoutLogin(String appwithoutLogin) {
            this.appwithoutLogin = appwithoutLogin;
        }

        /**
         * Null, not empty, when the JSON omits "city", so callers must check before iterating.
         */
        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        /**
         * Has no setter, so in code its value only ever comes from parsing.
         */
        public String getCompanyName() {
            return companyName;
        }

        public String getCustSupportEmail() {
            return custSupportEmail;
        }

        public void setCustSupportEmail(String custSupportEmail) {
            this.custSupportEmail = custSupportEmail;
        }

        public String getCustSupportMobile() {
            return custSupportMobile;
        }

        public void setCustSupportMobile(String custSupportMobile) {
            this.custSupportMobile = custSupportMobile;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSalesPersonEmail() {
            return salesPersonEmail;
        }

        public void setSalesPersonEmail(String salesPersonEmail) {
            this.salesPersonEmail = salesPersonEmail;
        }

        public List<State> getState() {
            return state;
        }

        public void setState(List<State> state) {
            this.state = state;
        }

        @SerializedName("Message")
        private String Message;
        @SerializedName("response")
        private String response;
        @SerializedName("appwithoutLogin")
        private String appwithoutLogin;
        @SerializedName("city")
        private List<City> city;
        @SerializedName("companyName")
        private String companyName;
        @SerializedName("custSupportEmail")
        private String custSupportEmail;
        @SerializedName("custSupportMobile")
        private String custSupportMobile;
        @SerializedName("phoneNumber")
        private String phoneNumber;
        @SerializedName("salesPersonEmail")
        private String salesPersonEmail;
        @SerializedName("state")
        private List<State> state;

        /**
         * Filled from the JSON key "popup", not "image". Changing the annotation value would leave
         * the field null without any error.
         */
        @SerializedName("popup")
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * A state entry; its stateId is the value that City.stateId refers to.
     */
    public class State{
        @SerializedName("stateId")
        private String stateId;
        
        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        @SerializedName("stateName")
        private String stateName;
    }
    /**
     * A city entry linked to its State through stateId. For example, a City with stateId "5"
     * belongs to the State whose getStateId() returns "5". Compare the two with equals, not ==,
     * since both are strings.
     */
    public class City{

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        @SerializedName("cityId")
        private String cityId;
        @SerializedName("stateId")
        private String stateId;
        @SerializedName("cityName")
        private String cityName;
    }
}
