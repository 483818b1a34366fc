/*
 * One selectable sub-category in a filter, with id, name and image read from the CategoryId,
 * CategoryName and CategoryImage keys. mbIsSelected carries no @Expose, so a Gson that honours
 * only @Expose neither reads nor writes it, and the selection stays local to the object.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterSubModel {

    private boolean mbIsSelected;

    public boolean isMbIsSelected() {
        return mbIsSelected;
    }

    public void setMbIsSelected(boolean mbIsSelected) {
        this.mbIsSelected = mbIsSelected;
    }

    @Expose
    @SerializedName("CategoryId")
    private int miSubCategoryId;
    @Expose
    @SerializedName("CategoryName")
    private String msSubCategoryName;
    @Expose
    @SerializedName("CategoryImage")
    private String msSubCategoryImage;


    public String getSubCategoryName() {
        return msSubCategoryName;
    }

    public void setSubCategoryName(String pmsSubCategoryName) {
        msSubCategoryName = pmsSubCategoryName;
    }

    public int getSubCategoryId() {
        return miSubCategoryId;
    }

    public String getSubCategoryImage() {
        return msSubCategoryImage;
    }

    public void setSubCategoryId(int pmiSubCategoryId) {
        miSubCategoryId = pmiSubCategoryId;
    }

    public void setSubCategoryImage(String pmsSubCategoryImage) {
        msSubCategoryImage = pmsSubCategoryImage;
    }
}
