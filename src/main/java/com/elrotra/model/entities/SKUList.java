/*
 * Describes one SKU of a product as it is exchanged in JSON: identifiers, name, pricing and
 * discount data, image lists, stock figures and flags. @SerializedName binds each field to a
 * capitalized JSON key. The getters and setters read and write fields directly, with no checks and
 * no derived values, so callers must keep price and discount consistent themselves. The quantity
 * field is the only field with no JSON binding, and it is kept next to the server data.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SKUList implements Serializable {

    public static final int MAXSTOCK = 9999;

    @SerializedName("AllowOutOfStock")
    @Expose
    private boolean AllowOutOfStock;
    /**
     * Discount factor and its value arrive as strings here, while price and discounted price are
     * doubles, so any arithmetic on the discount needs parsing first.
     */
    @SerializedName("DiscountFactor")
    @Expose
    private String discountFactor;
    @SerializedName("DiscountFactorValue")
    @Expose
    private String discountFactorValue;
    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;
    /**
     * Image and OriginalImage are separate string lists under their own keys; either one is null
     * when its key is missing from the JSON.
     */
    @SerializedName("Image")
    @Expose
    private List<String> Image;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;
    @SerializedName("IsWishlistProduct")
    @Expose
    private boolean IsWishlistProduct;

    private int quantity;


    @SerializedName("OriginalImage")
    @Expose
    private List<String> OriginalImage;
    @SerializedName("Price")
    @Expose
    private double Price;
    @SerializedName("SKUAttributeIds")
    @Expose
    private List<Integer> SKUAttributeIds;
    @SerializedName("SKUId")
    @Expose
    private int SKUId;
    @SerializedName("SKUName")
    @Expose
    private String SKUName;
    /**
     * Stock is a plain int, and its setter applies no cap or sign check.
     */
    @SerializedName("Stock")
    @Expose
    private int Stock;

    public boolean isWishlistProduct() {
        return IsWishlistProduct;
    }

    public void setWishlistProduct(boolean wishlistProduct) {
        IsWishlistProduct = wishlistProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSKUId() {
        return SKUId;
    }

    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    public String getSKUName() {
        return SKUName;
    }

    public void setSKUName(String SKUName) {
        this.SKUName = SKUName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public List<Integer> getSKUAttributeIds() {
        return SKUAttributeIds;
    }

    public void setSKUAttributeIds(List<Integer> SKUAttributeIds) {
        this.SKUAttributeIds = SKUAttributeIds;
    }

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public String getDiscountFactor() {
        return discountFactor;
    }

    public void setDiscountFactor(String discountFactor) {
        this.discountFactor = discountFactor;
    }

    public String getDiscountFactorValue() {
        return discountFactorValue;
    }

    public void setDiscountFactorValue(String discountFactorValue) {
        this.discountFactorValue = discountFactorValue;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public List<String> getImage() {
        return Image;
    }

    public void setImage(List<String> image) {
        Image = image;
    }

    public List<String> getOriginalImage() {
        return OriginalImage;
    }

    public void setOriginalImage(List<String> originalImage) {
        this.OriginalImage = originalImage;
    }

    public boolean isAllowOutOfStock() {
        return AllowOutOfStock;
    }

    public void setAllowOutOfStock(boolean allowOutOfStock) {
        AllowOutOfStock = allowOutOfStock;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }
}
