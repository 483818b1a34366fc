/*
 * Represents one search result row. It combines server fields mapped from JSON with local display
 * state: a header flag, a header label and an option-menu expansion flag, none of which have Gson
 * bindings. Several members are duplicate entry points for one field, such as the two setId
 * overloads and setProductId for Id, or setOptionMenuExpand and setIsOptionMenuExpanded. Writing
 * through any of them changes what the matching getter returns.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchProduct {

    @SerializedName("Currency")
    @Expose
    private String Currency;


    /**
     * Not bound to JSON, so it stays null after deserialization until setMsHeaderLabel is called.
     */
    private String msHeaderLabel;
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("DiscountFactor")
    @Expose
    private String discountFactor;
    @SerializedName("DiscountFactorValue")
    @Expose
    private String discountFactorValue;
    /**
     * DiscountedPrice is a String here while Price is a Double, so comparing or computing with the
     * two requires parsing this value.
     */
    @SerializedName("DiscountedPrice")
    @Expose
    private String discountedPrice;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;
    @SerializedName("IsCatalog")
    @Expose
    private boolean IsCatalog;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Price")
    @Expose
    private Double Price;
    @SerializedName("ProductImage")
    @Expose
    private String ProductImage;
    @SerializedName("ProductOriginalImage")
    @Expose
    private String ProductOriginalImage;
    @SerializedName("PurchaseAction")
    @Expose
    private Integer PurchaseAction;
    private boolean optionMenuExpand;

    /**
     * Defaults to false, so every deserialized result counts as a regular row until
     * setHeader(true) is called.
     */
    private boolean isHeader = false;

    public String getMsHeaderLabel() {
        return msHeaderLabel;
    }

    public void setMsHeaderLabel(String msHeaderLabel) {
        this.msHeaderLabel = msHeaderLabel;
    }

    public void setId(Integer id) {
        this.Id = id;
    }


    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }


    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }


    public boolean isCatalog() {
        return IsCatalog;
    }

    public void setCatalog(boolean catalog) {
        IsCatalog = catalog;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }


    /**
     * Unboxes the Integer Id, so it throws NullPointerException when Id is null, for example when
     * the JSON had no Id key.
     */
    public int getId() {
        return Id;
    }

    /**
     * Overload for primitive ints. A call like setId(5) picks this one and setId(Integer) takes
     * boxed values; both store into the same field.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String ProductImage) {
        this.ProductImage = ProductImage;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Double getPrice() {
        return Price;
    }

    /**
     * Unboxes the same way getId does, so a null PurchaseAction throws NullPointerException.
     */
    public int getPurchaseAction() {
        return PurchaseAction;
    }

    public void setPurchaseAction(int PurchaseAction) {
        this.PurchaseAction = PurchaseAction;
    }

    public boolean isOptionMenuExpand() {
        return optionMenuExpand;
    }

    public void setIsOptionMenuExpanded(boolean optionMenuExpand) {
        this.optionMenuExpand = optionMenuExpand;
    }

    public void setOptionMenuExpand(boolean optionMenuExpand) {
        this.optionMenuExpand = optionMenuExpand;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    /**
     * A third setter for Id, identical in effect to setId(Integer).
     */
    public void setProductId(Integer Id) {
        this.Id = Id;
    }

    public String getProductOriginalImage() {
        return ProductOriginalImage;
    }

    public void setProductOriginalImage(String productOriginalImage) {
        this.ProductOriginalImage = productOriginalImage;
    }

    public void setPurchaseAction(Integer PurchaseAction) {
        this.PurchaseAction = PurchaseAction;
    }

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    /**
     * Writes the same flag as setDiscountApplied.
     */
    public void setIsDiscountApplied(boolean discountApplied) {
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

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }
}
