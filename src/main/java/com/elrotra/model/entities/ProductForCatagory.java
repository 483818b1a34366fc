/*
 * Receives one product row under a category; Gson fills it from the keys in @SerializedName, and
 * the class only stores the three Strings.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product row under a category in the category tree.
 */
public class ProductForCatagory {
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * Mrp is kept as a String, not a number, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("Mrp")
    private String Mrp;
    @Expose
    @SerializedName("Variant")
    private String Variant;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMrp() {
        return Mrp;
    }

    public void setMrp(String mrp) {
        Mrp = mrp;
    }

    public String getVariant() {
        return Variant;
    }

    public void setVariant(String variant) {
        Variant = variant;
    }
}
