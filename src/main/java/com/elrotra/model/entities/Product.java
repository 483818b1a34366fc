/*
 * Holds one product as read from JSON, together with local state that carries no Gson annotation:
 * an expanded flag, a header flag with its label, and a quantity. Serialized fields use PascalCase
 * keys; tax is read from TaxRate, and selectedSku is exposed under its own field name. clone
 * copies every field of another Product into this one, so an existing object is refilled in place.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {
    private boolean optionMenuExpand;
    /**
     * Boxed Integer, so it stays null until it is set or read from JSON; getProductId unboxes it
     * and throws NullPointerException while it is null.
     */
    @Expose
    @SerializedName("ProductId")
    private Integer ProductId;
    @Expose
    @SerializedName("ProductName")
    private String ProductName;
    /**
     * Also boxed, and getPurchaseAction unboxes it the same way, throwing NullPointerException
     * while it is null.
     */
    @Expose
    @SerializedName("PurchaseAction")
    private Integer PurchaseAction;
    @Expose
    @SerializedName("IsCatalog")
    private boolean IsCatalog = false;
    @Expose
    @SerializedName("Currency")
    private String Currency;

    @Expose
    @SerializedName("HasGroup")
    private boolean hasGroup;
    @Expose
    @SerializedName("HaveSKU")
    private boolean HaveSKU;

    @Expose
    @SerializedName("SKUList")
    private ArrayList<SKUList> SKUList;
    /**
     * Header state has no Gson annotations and changes only through setHeader, setMsHeaderLabel or
     * clone.
     */
    private boolean isHeader = false;
    private String msHeaderLabel;
    private int quantity = 0;
    @Expose
    @SerializedName("TaxRate")
    private double tax;
    @Expose
    int selectedSku;

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }


    public int getSelectedSku() {
        return selectedSku;
    }

    public void setSelectedSku(int selectedSku) {
        this.selectedSku = selectedSku;
    }

    public ArrayList<com.elrotra.model.entities.SKUList> getSKUList() {
        return SKUList;
    }

    public void setSKUList(ArrayList<com.elrotra.model.entities.SKUList> SKUList) {
        this.SKUList = SKUList;
    }

    public boolean isHaveSKU() {
        return HaveSKU;
    }

    public void setHaveSKU(boolean haveSKU) {
        HaveSKU = haveSKU;
    }

    public boolean isHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }


    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMsHeaderLabel() {
        return msHeaderLabel;
    }

    public void setMsHeaderLabel(String msHeaderLabel) {
        this.msHeaderLabel = msHeaderLabel;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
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

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getPurchaseAction() {
        return PurchaseAction;
    }

    public void setPurchaseAction(int purchaseAction) {
        PurchaseAction = purchaseAction;
    }

    public boolean isOptionMenuExpand() {
        return optionMenuExpand;
    }

    /**
     * Has the same effect as setOptionMenuExpand; both write optionMenuExpand.
     */
    public void setIsOptionMenuExpanded(boolean expand) {
        optionMenuExpand = expand;
    }

    public void setOptionMenuExpand(boolean optionMenuExpand) {
        this.optionMenuExpand = optionMenuExpand;
    }

    /**
     * A field-by-field copy, not Object.clone. SKUList is assigned by reference, so both products
     * share one list afterwards. The source's getProductId and getPurchaseAction unbox, so the
     * source must have both set or this throws NullPointerException.
     */
    public void clone(Product product) {
        optionMenuExpand = product.isOptionMenuExpand();
        Currency = product.getCurrency();
        ProductId = product.getProductId();
        ProductName = product.getProductName();
        PurchaseAction = product.getPurchaseAction();
        IsCatalog = product.IsCatalog;
        hasGroup = product.isHasGroup();
        HaveSKU = product.isHaveSKU();
        SKUList = product.getSKUList();
        selectedSku = product.getSelectedSku();
        isHeader = product.isHeader;
        msHeaderLabel = product.getMsHeaderLabel();
        quantity = product.quantity;
        tax = product.getTax();
    }



    /**
     * Boxed overload next to setProductId(int). It accepts null, which makes a later getProductId
     * throw.
     */
    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public void setPurchaseAction(Integer purchaseAction) {
        PurchaseAction = purchaseAction;
    }
}
