/*
 * Parsed response of the about-us call: store description, terms text, store name, and a list of
 * branch records read from the BranchInfo key. Gson fills it with the @Expose filter, so each
 * field needs both @Expose and a key that matches the server JSON. A missing key leaves the field
 * null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AboutUsResponse {

    @Expose
    @SerializedName("AboutStore")
    private String AboutStore;

    @Expose
    @SerializedName("TermsConditions")
    private String TermsConditions;

    @Expose
    @SerializedName("StoreName")
    private String StoreName;

    /**
     * The Java name differs from its JSON key BranchInfo. Renaming the field is harmless, but
     * changing the annotation breaks parsing. The list is null when the key is absent and empty
     * when the server sends an empty array.
     */
    @Expose
    @SerializedName("BranchInfo")
    private ArrayList<StoreBranches> objStoreBranches;


    public String getTermsConditions() {
        return TermsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        TermsConditions = termsConditions;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getAboutStore() {
        return AboutStore;
    }

    public void setAboutStore(String aboutStore) {
        AboutStore = aboutStore;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it affect this response.
     */
    public ArrayList<AboutUsResponse.StoreBranches> getObjStoreBranches() {
        return objStoreBranches;
    }

    public void setObjStoreBranches(ArrayList<AboutUsResponse.StoreBranches> objStoreBranches) {
        this.objStoreBranches = objStoreBranches;
    }

    /**
     * Static nested, so Gson can create it without an enclosing AboutUsResponse. Each element of
     * the BranchInfo array becomes one instance.
     */
    public static class StoreBranches {

        @Expose
        @SerializedName("BranchId")
        private String BranchId;

        @Expose
        @SerializedName("BranchName")
        private String BranchName;

        @Expose
        @SerializedName("ContactNumber")
        private String ContactNumber;

        /**
         * City, State, PostalCode and Country are independent strings, and each is null if the
         * server leaves it out.
         */
        @Expose
        @SerializedName("City")
        private String City;
        @Expose
        @SerializedName("PostalCode")
        private String PostalCode;
        @Expose
        @SerializedName("State")
        private String State;
        @Expose
        @SerializedName("Address2")
        private String Address2;
        @Expose
        @SerializedName("Address1")
        private String Address1;
        /**
         * Opening hours are kept as the raw strings from the server; nothing here parses or checks
         * their format.
         */
        @Expose
        @SerializedName("ToTime")
        private String ToTime;
        @Expose
        @SerializedName("FromTime")
        private String FromTime;
        @Expose
        @SerializedName("Country")
        private String Country;
        /**
         * Not checked here; StringUtils.isValidEmail can test it if needed.
         */
        @Expose
        @SerializedName("EmailId")
        private String EmailId;


        public String getBranchName() {
            return BranchName;
        }

        public void setBranchName(String branchName) {
            BranchName = branchName;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String contactNumber) {
            ContactNumber = contactNumber;
        }

        public String getPostalCode() {
            return PostalCode;
        }

        public void setPostalCode(String postalCode) {
            PostalCode = postalCode;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getAddress2() {
            return Address2;
        }

        public void setAddress2(String address2) {
            Address2 = address2;
        }

        public String getAddress1() {
            return Address1;
        }

        public void setAddress1(String address1) {
            Address1 = address1;
        }

        public String getToTime() {
            return ToTime;
        }

        public void setToTime(String toTime) {
            ToTime = toTime;
        }

        public String getFromTime() {
            return FromTime;
        }

        public void setFromTime(String fromTime) {
            FromTime = fromTime;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getBranchId() {
            return BranchId;
        }

        public void setBranchId(String branchId) {
            BranchId = branchId;
        }

    }
}
