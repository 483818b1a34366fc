/*
 * Holds one product group as read from JSON by Gson: whether the group is free, multi-select or
 * quantifiable, a minimum and maximum quantity, an id and name, and the list of ProductGroupAttr
 * options that belong to it. It implements Serializable, and ArrayList and ProductGroupAttr do
 * too, so a group can be serialized together with its options.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Product Group Entity
 */
public class ProductGroup implements Serializable {

    @Expose
    @SerializedName("IsFree")
    private boolean isFree;

    @Expose
    @SerializedName("IsMultiSelect")
    private boolean isMultiSelect;

    @Expose
    @SerializedName("IsQuantifiable")
    private boolean IsQuantifiable;

    /**
     * As primitive ints, MaxQuantity and MinQuantity stay 0 when their keys are absent, and the
     * class stores both as given without comparing them.
     */
    @Expose
    @SerializedName("MaxQuantity")
    private int maxQuantity;

    @Expose
    @SerializedName("MinQuantity")
    private int minQuantity;

    @Expose
    @SerializedName("ProductGroupId")
    private int productGroupId;

    @Expose
    @SerializedName("ProductGroupName")
    private String productGroupName;

    /**
     * This is null when the key is absent. getObjProductGroupAttr returns this same list, so
     * changes made through it alter the group.
     */
    @Expose
    @SerializedName("ProductGroupAttr")
    private ArrayList<ProductGroupAttr> objProductGroupAttr;

    public boolean isQuantifiable() {
        return IsQuantifiable;
    }

    public void setQuantifiable(boolean quantifiable) {
        IsQuantifiable = quantifiable;
    }

    public boolean getIsMultiSelect() {
        return isMultiSelect;
    }

    public int getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public ArrayList<ProductGroupAttr> getObjProductGroupAttr() {
        return objProductGroupAttr;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }
}
