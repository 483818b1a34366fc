/*
 * Carries the result of a product search as parsed by Gson. It holds store and branch details
 * (name, image, disclaimer, contact, address, coordinates, distance), access and open-state flags,
 * the texts for a closed store, a list of SearchProduct entries and a list of Catalog entries.
 * Most values pass through plain getter and setter pairs, while the paging flag has only a getter.
 * Wrapper-typed fields such as Integer, Double and Boolean stay null when a key is missing,
 * whereas the two lists start out empty.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchResponse
{
    @Expose
    @SerializedName("StoreName")
    private String StoreName;

    @Expose
    @SerializedName("StoreDisclaimer")
    private String StoreDisclaimer;

    @Expose
    @SerializedName("StoreImage")
    private String StoreImage;

    @Expose
    @SerializedName("AppId")
    private String AppId;

    /**
     * This is bound to the JSON key IsNextAvailable, not IsNextPageAvailable. As a primitive it
     * reads false when the key is absent, which looks the same as a real false.
     */
    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextPageAvailable;

    /**
     * This is an Integer rather than an int, so a missing key leaves null. Unboxing it, as in int
     * n = getTotalCatalogsAvailable(), would then throw NullPointerException. The same holds for
     * BranchId, CatalogId and the other wrapper fields below.
     */
    @Expose
    @SerializedName("TotalCatalogsAvailable")
    private Integer TotalCatalogsAvailable;

    @Expose
    @SerializedName("BranchId")
    private Integer BranchId;

    @Expose
    @SerializedName("CatalogId")
    private Integer CatalogId;

    @Expose
    @SerializedName("CatalogName")
    private String CatalogName;

    @Expose
    @SerializedName("BranchName")
    private String BranchName;

    @Expose
    @SerializedName("ContactNumber")
    private String ContactNumber;

    @Expose
    @SerializedName("ContactPerson")
    private String ContactPerson;

    @Expose
    @SerializedName("Address1")
    private String Address1;

    @Expose
    @SerializedName("Address2")
    private String Address2;

    @Expose
    @SerializedName("City")
    private String City;

    @Expose
    @SerializedName("State")
    private String State;

    @Expose
    @SerializedName("PostalCode")
    private String PostalCode;

    @Expose
    @SerializedName("Country")
    private String Country;

    /**
     * Latitude, Longitude and BranchDistanceFromCustomer are Double and may be null when the
     * response leaves them out. The class does no range or unit handling on them.
     */
    @Expose
    @SerializedName("Latitude")
    private Double Latitude;

    @Expose
    @SerializedName("Longitude")
    private Double Longitude;

    @Expose
    @SerializedName("BranchDistanceFromCustomer")
    private Double BranchDistanceFromCustomer;

    @Expose
    @SerializedName("BranchAreaName")
    private String BranchAreaName;

    /**
     * The four Boolean flags from here down can be true, false or null when absent. A test like if
     * (getIsPrivate()) throws on null, while Boolean.TRUE.equals(getIsPrivate()) treats null as
     * false.
     */
    @Expose
    @SerializedName("IsPrivate")
    private Boolean IsPrivate;

    @Expose
    @SerializedName("CanAccess")
    private Boolean CanAccess;

    @Expose
    @SerializedName("IsFavourite")
    private Boolean IsFavourite;

    @Expose
    @SerializedName("IsStoreOpened")
    private Boolean IsStoreOpened;

    @Expose
    @SerializedName("StoreCloseTextForOrder")
    private String StoreCloseTextForOrder;

    @Expose
    @SerializedName("StoreCloseTextForInquiry")
    private String StoreCloseTextForInquiry;

    /**
     * This starts as an empty ArrayList. Because Gson builds the object through the implicit
     * no-argument constructor, a response without a Products key still yields an empty list rather
     * than null.
     */
    @Expose
    @SerializedName("Products")
    private List<SearchProduct> Products = new ArrayList<>();

    /**
     * This is bound to the JSON key CatalogList. The field shares its name with the Catalog type,
     * but Java still reads Catalog in a type position as the class.
     */
    @Expose
    @SerializedName("CatalogList")
    private List<Catalog> Catalog = new ArrayList<>();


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
     * @return The product Details
     */
    public List<SearchProduct> getProducts() {
        // Returns the live list, not a copy, so adding or removing items through it changes this
        // response.
        return Products;
    }

    /**
     * @param products
     *     The product List
     */
    public void setProducts(List<SearchProduct> products) {
        // Stores the given reference as is. Passing null replaces the initial empty list, and
        // later getProducts calls then return null.
        this.Products = products;
    }

    /**
     *
     * @return
     * The StoreName
     */
    public String getStoreName() {
        return StoreName;
    }

    /**
     *
     * @param StoreName
     * The Store Name
     */
    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }


    /**
     *
     * @return
     * The StoreDisclaimer
     */
    public String getStoreDisclaimer() {
        return StoreDisclaimer;
    }

    /**
     *
     * @param StoreDisclaimer
     * The Store Disclaimer
     */
    public void setStoreDisclaimer(String StoreDisclaimer) {
        this.StoreDisclaimer = StoreDisclaimer;
    }



    /**
     *
     * @return
     * The StoreImage
     */
    public String getStoreImage() {
        return StoreImage;
    }

    /**
     *
     * @param StoreImage
     * The Store Image
     */
    public void setStoreImage(String StoreImage) {
        this.StoreImage = StoreImage;
    }


    /**
     *
     * @return
     * The AppId
     */
    public String getAppId() {
        return AppId;
    }

    /**
     *
     * @param AppId
     * The App Id
     */
    public void setAppId(String AppId) {
        this.AppId = AppId;
    }


    /**
     *
     * @return
     * The TotalCatalogsAvailable
     */
    public Integer getTotalCatalogsAvailable() {
        return TotalCatalogsAvailable;
    }

    /**
     *
     * @param TotalCatalogsAvailable
     * The Total Catalogs Available
     */
    public void setTotalCatalogsAvailable(Integer TotalCatalogsAvailable) {
        this.TotalCatalogsAvailable = TotalCatalogsAvailable;
    }




    /**
     * Each getter and setter from here on moves a single value in or out, with no conversion or
     * validation.
     */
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

    /**
     * Like getProducts, this returns the list held here, and setCatalog below swaps in the
     * caller's list without copying it.
     */
    public List<Catalog> getCatalog() {
        return Catalog;
    }

    public void setCatalog(List<Catalog> catalogs) {
        this.Catalog = catalogs;
    }

    public boolean isNextPageAvailable()
    {
        // This is the only accessor for the paging flag. With no setter, the value comes from
        // deserialization or stays false.
        return IsNextPageAvailable;
    }
}
