/*
 * Holds a branch's details as decoded from JSON by Gson. Gson matches each JSON key to the field
 * with the same @SerializedName value, so renaming a Java field is harmless but changing an
 * annotation string breaks the mapping. The getters and setters only read and write fields;
 * nothing is computed, parsed or checked here. Keys missing from the payload leave the boxed
 * fields null and leave storeId, the only primitive field, at 0. @Expose only takes effect when
 * the Gson instance is built to exclude fields that lack it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable and with no declared constructor, so Gson can create it through the implicit no-argument
 * constructor and then set the fields by reflection.
 */
public class GetDetailedBranchInfoResponse {
    @SerializedName("AboutStore")
    @Expose
    private String aboutStore;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;
    /**
     * Comes precomputed in the payload; no distance is worked out in this class, and it stays null
     * when the key is missing.
     */
    @SerializedName("BranchDistanceFromCustomer")
    @Expose
    private Double branchDistanceFromCustomer;
    /**
     * Boxed, so a missing id is null; unboxing it, for example by comparing it with == against an
     * int, throws NullPointerException.
     */
    @SerializedName("BranchId")
    @Expose
    private Integer branchId;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * Kept as the raw text that was sent; no day or date parsing happens here, so callers must
     * interpret the format themselves.
     */
    @SerializedName("ClosedOn")
    @Expose
    private String closedOn;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("ContactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * fromTime and toTime stay strings, so any comparison of opening hours has to parse them
     * outside this class.
     */
    @SerializedName("FromTime")
    @Expose
    private String fromTime;
    /**
     * Boxed Boolean: writing if (getIsPrivate()) throws NullPointerException when the payload left
     * out the key, so check for null first.
     */
    @SerializedName("IsPrivate")
    @Expose
    private Boolean isPrivate;
    /**
     * Latitude and longitude are separate nullable Doubles; either one can be null while the other
     * is set.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("MinimumAmountForDelivery")
    @Expose
    private Double minimumAmountForDelivery;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("State")
    @Expose
    private String state;
    /**
     * Primitive int, so a missing or null StoreId reads back as 0 and cannot be told apart from a
     * real id of 0.
     */
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
    @SerializedName("StoreName")
    @Expose
    private String storeName;
    @SerializedName("ToTime")
    @Expose
    private String toTime;
    /**
     * Capitalized field name; setEmailId assigns it without this because the parameter emailId
     * differs only in case.
     */
    @SerializedName("EmailId")
    @Expose
    private String EmailId;

    public int getStoreId() {
        return storeId;
    }

    public String getAboutStore() {
        return aboutStore;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBranchAreaName() {
        return branchAreaName;
    }

    public Double getBranchDistanceFromCustomer() {
        return branchDistanceFromCustomer;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFromTime() {
        return fromTime;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getMinimumAmountForDelivery() {
        return minimumAmountForDelivery;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getToTime() {
        return toTime;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBranchAreaName(String branchAreaName) {
        this.branchAreaName = branchAreaName;
    }

    public void setBranchDistanceFromCustomer(Double branchDistanceFromCustomer) {
        this.branchDistanceFromCustomer = branchDistanceFromCustomer;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMinimumAmountForDelivery(Double minimumAmountForDelivery) {
        this.minimumAmountForDelivery = minimumAmountForDelivery;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getClosedOn() {
        return closedOn;
    }

    public void setClosedOn(String closedOn) {
        this.closedOn = closedOn;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

}
