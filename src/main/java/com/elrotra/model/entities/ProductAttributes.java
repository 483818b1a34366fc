/*
 * Plain Gson holder for one product attribute: its name, price, quantity, and the id and name of
 * its group. Unlike the inquiry classes, Price is read as a double rather than a string, and
 * ProductGroupId is a String.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAttributes
{


    /**
     * A missing Price key leaves 0.0, and a missing Quantity key leaves 0.
     */
    @SerializedName("Price")
    @Expose
    private double  Price;
    @SerializedName("AttributeName")
    @Expose
    private String AttributeName;
    @SerializedName("ProductGroupId")
    @Expose
    private String ProductGroupId;
    @SerializedName("ProductGroupName")
    @Expose
    private String ProductGroupName;

    @SerializedName("Quantity")
    @Expose
    private int Quantity;

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getProductGroupId() {
        return ProductGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        ProductGroupId = productGroupId;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String attributeName) {
        AttributeName = attributeName;
    }


    public String getProductGroupName() {
        return ProductGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }
}
