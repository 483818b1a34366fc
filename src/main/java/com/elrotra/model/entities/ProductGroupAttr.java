/*
 * Holds one selectable option inside a product group: a name, a price and an id read from JSON,
 * plus a quantity and a checked flag that only the setters change.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Product Group attribute entity
 */
public class ProductGroupAttr implements Serializable {

    @Expose
    @SerializedName("AttributeName")
    private String attributeName;

    private int quantity;

    @Expose
    @SerializedName("Price")
    private double price;

    @Expose
    @SerializedName("ProductGroupAttrId")
    private int productGroupAttrId;

    private boolean isChecked;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public double getPrice() {
        return price;
    }

    public int getProductGroupAttrId() {
        return productGroupAttrId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
