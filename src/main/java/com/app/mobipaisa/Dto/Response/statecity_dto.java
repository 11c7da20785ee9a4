package com.app.mobipaisa.Dto.Response;

import java.util.List;

import x5.c_2;

/**
 * Response holding state and city lists together with contact details.
 */
public class statecity_dto {

    @c_2("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public statecity_dto.MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(statecity_dto.MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing statecity_dto instance.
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

        public String getAppwithoutLogin() {
            return appwithoutLogin;
        }

        public void setAppwithoutLogin(String appwithoutLogin) {
            this.appwithoutLogin = appwithoutLogin;
        }

        /**
         * Returns the stored list itself, not a copy, or null if none was set.
         */
        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        /**
         * There is no setter for companyName, so code cannot change it after construction.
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

        /**
         * Returns the stored list itself, not a copy, or null if none was set.
         */
        public List<State> getState() {
            return state;
        }

        public void setState(List<State> state) {
            this.state = state;
        }

        @c_2("Message")
        private String Message;
        @c_2("response")
        private String response;
        /**
         * Flag is kept as a string. Compare it by value.
         */
        @c_2("appwithoutLogin")
        private String appwithoutLogin;
        @c_2("city")
        private List<City> city;
        @c_2("companyName")
        private String companyName;
        @c_2("custSupportEmail")
        private String custSupportEmail;
        @c_2("custSupportMobile")
        private String custSupportMobile;
        @c_2("phoneNumber")
        private String phoneNumber;
        @c_2("salesPersonEmail")
        private String salesPersonEmail;
        @c_2("state")
        private List<State> state;

        /**
         * The field is named image, but the annotation gives "popup", and the two differ. There is
         * no setter, so code cannot assign it.
         */
        @c_2("popup")
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Non-static inner class, so creating one needs an enclosing statecity_dto instance.
     */
    public class State{
        @c_2("stateId")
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

        @c_2("stateName")
        private String stateName;
    }
    /**
     * Non-static inner class. Its stateId is a String, like State.stateId, so matching a city to a
     * state compares strings. "07" and "7" do not match.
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

        @c_2("cityId")
        private String cityId;
        @c_2("stateId")
        private String stateId;
        @c_2("cityName")
        private String cityName;
    }
}
