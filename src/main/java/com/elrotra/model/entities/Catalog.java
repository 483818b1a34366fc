/*
 * Pairs a catalog id with its name, mapped from the JSON keys CatalogId and CatalogName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Catalog {


    /**
     * This is a boxed Integer, so it is null when the key is absent, and unboxing it then would
     * throw.
     */
    @Expose
    @SerializedName("CatalogId")
    private Integer CatalogId;
    @Expose
    @SerializedName("CatalogName")
    private String CatalogName;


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
}
