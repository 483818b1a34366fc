/*
 * Holds the decoded reply of a catalog-products lookup. Gson fills each field from the JSON key
 * named in its @SerializedName, and callers read or replace values through plain getters and
 * setters. Besides the products, banners and sub-catalog list, the reply carries store and branch
 * details (address, contact, coordinates, distance, opening state and closed texts) and
 * per-customer access flags. The three list fields start as empty ArrayLists, so a reply that
 * leaves those keys out still gives non-null lists. Every scalar except the next-page flag is
 * boxed and stays null when its key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCatalogProductsResponse {

    /**
     * Wire key is "Banners" even though the field is lower-case; only the annotation decides the
     * JSON name, so renaming the field is harmless but editing the annotation breaks mapping.
     */
    @SerializedName("Banners")
    @Expose
    private List<Banners> banners = new ArrayList<>();
    /**
     * Boxed Integer, so an absent "CatalogId" leaves null; unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("CatalogId")
    @Expose
    private Integer CatalogId;
    @SerializedName("CatalogName")
    @Expose
    private String CatalogName;
    /**
     * Starts empty, so getProducts returns a usable list when the key is absent; a JSON null for
     * "Products" would instead overwrite it with null.
     */
    @SerializedName("Products")
    @Expose
    private List<Product> Products = new ArrayList<>();
    @SerializedName("StoreName")
    @Expose
    private String StoreName;
    @SerializedName("StoreDisclaimer")
    @Expose
    private String StoreDisclaimer;
    @SerializedName("StoreImage")
    @Expose
    private String StoreImage;
    @SerializedName("AppId")
    @Expose
    private String AppId;
    @SerializedName("BranchId")
    @Expose
    private Integer BranchId;
    @SerializedName("BranchName")
    @Expose
    private String BranchName;
    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;
    @SerializedName("ContactPerson")
    @Expose
    private String ContactPerson;
    @SerializedName("Address1")
    @Expose
    private String Address1;
    @SerializedName("Address2")
    @Expose
    private String Address2;
    @SerializedName("City")
    @Expose
    private String City;
    @SerializedName("State")
    @Expose
    private String State;
    @SerializedName("PostalCode")
    @Expose
    private String PostalCode;
    @SerializedName("Country")
    @Expose
    private String Country;
    /**
     * Latitude and Longitude are boxed Doubles, so a missing coordinate is null rather than 0.0
     * and can be told apart from a real zero.
     */
    @SerializedName("Latitude")
    @Expose
    private Double Latitude;
    @SerializedName("Longitude")
    @Expose
    private Double Longitude;
    /**
     * Boxed like the coordinates; null means the reply carried no distance.
     */
    @SerializedName("BranchDistanceFromCustomer")
    @Expose
    private Double BranchDistanceFromCustomer;
    @SerializedName("BranchAreaName")
    @Expose
    private String BranchAreaName;

    /**
     * These Boolean flags have three states: true, false, or null when the key is missing, so a
     * condition such as if (getIsPrivate()) throws on null.
     */
    @SerializedName("IsPrivate")
    @Expose
    private Boolean IsPrivate;
    @SerializedName("CanAccess")
    @Expose
    private Boolean CanAccess;
    @SerializedName("IsFavourite")
    @Expose
    private Boolean IsFavourite;
    @SerializedName("IsStoreOpened")
    @Expose
    private Boolean IsStoreOpened;
    @SerializedName("StoreCloseTextForOrder")
    @Expose
    private String StoreCloseTextForOrder;
    @SerializedName("StoreCloseTextForInquiry")
    @Expose
    private String StoreCloseTextForInquiry;
    /**
     * Filled from the key "CatalogList" but exposed as getCatalog/setCatalog; the field name
     * matches its element type name, which Java resolves by context.
     */
    @SerializedName("CatalogList")
    @Expose
    private List<Catalog> Catalog = new ArrayList<>();
    /**
     * Primitive boolean read from the key "IsNextAvailable", so it is false whenever the key is
     * absent. It has only a getter, so outside deserialization it keeps that value.
     */
    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextPageAvailable;

    public Integer getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(Integer catalogId) {
        CatalogId = catalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    /**
     * Returns the held list itself, so adding to or removing from the result changes this
     * response.
     */
    public List<Product> getProducts() {
        return Products;
    }

    /**
     * Replaces the list outright; passing null removes the empty-list default.
     */
    public void setProducts(List<Product> products) {
        Products = products;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreDisclaimer() {
        return StoreDisclaimer;
    }

    public void setStoreDisclaimer(String storeDisclaimer) {
        StoreDisclaimer = storeDisclaimer;
    }

    public String getStoreImage() {
        return StoreImage;
    }

    public void setStoreImage(String storeImage) {
        StoreImage = storeImage;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public Integer getBranchId() {
        return BranchId;
    }

    public void setBranchId(Integer branchId) {
        BranchId = branchId;
    }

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

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public Double getBranchDistanceFromCustomer() {
        return BranchDistanceFromCustomer;
    }

    public void setBranchDistanceFromCustomer(Double branchDistanceFromCustomer) {
        BranchDistanceFromCustomer = branchDistanceFromCustomer;
    }

    public String getBranchAreaName() {
        return BranchAreaName;
    }

    public void setBranchAreaName(String branchAreaName) {
        BranchAreaName = branchAreaName;
    }

    public Boolean getIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        IsPrivate = isPrivate;
    }

    public Boolean getCanAccess() {
        return CanAccess;
    }

    public void setCanAccess(Boolean canAccess) {
        CanAccess = canAccess;
    }

    public Boolean getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        IsFavourite = isFavourite;
    }

    public Boolean getIsStoreOpened() {
        return IsStoreOpened;
    }

    public void setIsStoreOpened(Boolean isStoreOpened) {
        IsStoreOpened = isStoreOpened;
    }

    public String getStoreCloseTextForOrder() {
        return StoreCloseTextForOrder;
    }

    public void setStoreCloseTextForOrder(String storeCloseTextForOrder) {
        StoreCloseTextForOrder = storeCloseTextForOrder;
    }

    public String getStoreCloseTextForInquiry() {
        return StoreCloseTextForInquiry;
    }

    public void setStoreCloseTextForInquiry(String storeCloseTextForInquiry) {
        StoreCloseTextForInquiry = storeCloseTextForInquiry;
    }

    public List<Catalog> getCatalog() {
        return Catalog;
    }

    public void setCatalog(List<Catalog> catalog) {
        Catalog = catalog;
    }

    /**
     * Reports the flag read from "IsNextAvailable"; false also covers a reply that did not send
     * the key.
     */
    public boolean isNextPageAvailable() {
        return IsNextPageAvailable;
    }

    /**
     * Returns the held banner list, not a copy.
     */
    public List<Banners> getBanners() {
        return banners;
    }

    /**
     * Uses this.banners because the parameter has the same name as the field.
     */
    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }
}
