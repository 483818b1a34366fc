/*
 * Holds one item as delivered in JSON: name, image URL, banner type, reference id, price and
 * discount data, and a flag for whether SKUs exist. Several fields have names that differ from
 * their JSON keys, and the getters follow the field names. getName reads ItemDataName,
 * getDiscountValue reads DiscountFactorValue and isHaveSKU reads HaveSKU.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleItemModel {

    @SerializedName("ItemDataName")
    @Expose
    private String Name;
    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;
    /**
     * Banner type and reference id are plain ints, and they default to 0 when their keys are
     * absent.
     */
    @SerializedName("BannerType")
    @Expose
    private int BannerType;
    @SerializedName("RefId")
    @Expose
    private int RefId;
    /**
     * DiscountFactor is an int here, unlike the String used for the same key in SKUList and
     * SearchProduct. JSON that sends a non-numeric value therefore fails to parse into this class.
     */
    @SerializedName("DiscountFactor")
    @Expose
    private int DiscountFactor;
    @SerializedName("DiscountFactorValue")
    @Expose
    private double DiscountValue;
    @SerializedName("Price")
    @Expose
    private double Price;
    @SerializedName("HaveSKU")
    @Expose
    private boolean isHaveSKU;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;
    /**
     * DiscountedPrice is stored as received; no setter derives it from Price and the discount
     * fields.
     */
    @SerializedName("DiscountedPrice")
    @Expose
    private double DiscountedPrice;


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getBannerType() {
        return BannerType;
    }

    public void setBannerType(int bannerType) {
        BannerType = bannerType;
    }

    public int getRefId() {
        return RefId;
    }

    public void setRefId(int refId) {
        RefId = refId;
    }

    public int getDiscountFactor() {
        return DiscountFactor;
    }

    public void setDiscountFactor(int discountFactor) {
        DiscountFactor = discountFactor;
    }

    public double getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(double discountValue) {
        DiscountValue = discountValue;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public boolean isHaveSKU() {
        return isHaveSKU;
    }

    public void setHaveSKU(boolean haveSKU) {
        isHaveSKU = haveSKU;
    }

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public double getDiscountedPrice() {
        return DiscountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        DiscountedPrice = discountedPrice;
    }
}
