/*
 * Describes a reply listing child users together with slab entries: Gson maps MOBILE_APPLICATION
 * to status fields, a userList, a slabList, a slabType and a Float currentBalance. UserList rows
 * carry each child's contact, balance, slab, credit and activity fields as text, and SlabList rows
 * carry a slab's id, name and type. The wrapper and the inner payload also have constructors, so
 * these types can be built in code as well as parsed. Because the nested classes are non-static,
 * building them needs an enclosing getchildlistres_dto instance.
 */
package com.app.mobipaisa.Dto.Response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildlistres_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The wrapper's only constructor takes the payload directly and has no no-argument form, so
     * code that wants an empty wrapper passes null and sets the payload later.
     */
    public getchildlistres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * A non-static inner class, so new instances need an outer object, for example wrapper.new
     * MOBILEAPPLICATION().
     */
    public class MOBILEAPPLICATION{

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Null, not empty, when the key is missing; a JSON [] gives an empty list.
         */
        @Expose
        @SerializedName("userList")
        private List<UserList> userList = null;
        /**
         * Each slab entry has a slabType key of its own, separate from the top-level slabType
         * below.
         */
        @Expose
        @SerializedName("slabList")
        private List<SlabList> slabList = null;
        /**
         * The top-level slabType, a different JSON key path from SlabList.slabType even though the
         * name matches.
         */
        @Expose
        @SerializedName("slabType")
        private String slabType;
        /**
         * Boxed Float, so a missing currentBalance is null, and auto-unboxing it to float would
         * throw NullPointerException.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;

        /**
         * Assigns all six fields in one call, in the order shown; the list arguments are stored as
         * given, not copied.
         */
        public MOBILEAPPLICATION(String response, String message, List<UserList> userList, List<SlabList> slabList, String slabType, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.userList = userList;
            this.slabList = slabList;
            this.slabType = slabType;
            this.currentBalance = currentBalance;
        }

        /**
         * The no-argument form leaves every field null until the setters run.
         */
        public MOBILEAPPLICATION() {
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

        public List<SlabList> getSlabList() {
            return slabList;
        }

        public String getSlabType() {
            return slabType;
        }

        public List<UserList> getUserList() {
            return userList;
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

        public void setSlabList(List<SlabList> slabList) {
            this.slabList = slabList;
        }

        public void setSlabType(String slabType) {
            this.slabType = slabType;
        }

        public void setUserList(List<UserList> userList) {
            this.userList = userList;
        }
    }
    /**
     * One slab entry; all three values are text, slabId included.
     */
    public class SlabList {

        @Expose
        @SerializedName("slabName")
        private String slabName;
        @Expose
        @SerializedName("slabType")
        private String slabType;
        @Expose
        @SerializedName("slabId")
        private String slabId;

        /**
         * The arguments run id, name, type, which is not the order the fields are declared in, so
         * positional callers must follow this signature.
         */
        public SlabList(String slabId, String slabName, String slabType) {
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabType = slabType;
        }

        public SlabList() {
           // blank constructor
        }

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getSlabType() {
            return slabType;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setSlabType(String slabType) {
            this.slabType = slabType;
        }


    }
    /**
     * One child user per entry; every value, including balances, counts, dates and flags, is a
     * String.
     */
    public class UserList {

        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        /**
         * A text balance for this child, unlike the Float currentBalance of the payload itself.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * autoCredit and autoCreditLimit both arrive as text, and nothing here checks that the
         * limit is numeric or ties it to the flag.
         */
        @Expose
        @SerializedName("autoCredit")
        private String autoCredit;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        /**
         * A count held as text, so sorting or summing by it needs Integer.parseInt or similar
         * first; sorting the raw strings puts "10" before "9".
         */
        @Expose
        @SerializedName("totalChild")
        private String totalChild;
        @Expose
        @SerializedName("slabName")
        private String slabName;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("autoCreditLimit")
        private String autoCreditLimit;
        /**
         * Filled from the aepsBalance key even though the field and its accessors are named aeps.
         * Renaming the Java field keeps the JSON mapping only while this annotation stays.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aeps;
        /**
         * A text id that uses the same key name as SlabList.slabId.
         */
        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("userType")
        private String userType;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        /**
         * An activity flag held as text, not as a boolean, so callers compare strings.
         */
        @Expose
        @SerializedName("isActive")
        private String isActive;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        public String getAddDate() {
            return addDate;
        }

        public String getAddress() {
            return address;
        }

        public String getAeps() {
            return aeps;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getAutoCreditLimit() {
            return autoCreditLimit;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getEmail() {
            return email;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getTotalChild() {
            return totalChild;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAeps(String aeps) {
            this.aeps = aeps;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setAutoCreditLimit(String autoCreditLimit) {
            this.autoCreditLimit = autoCreditLimit;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setTotalChild(String totalChild) {
            this.totalChild = totalChild;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }


    }
}
