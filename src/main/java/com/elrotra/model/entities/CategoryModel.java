/*
 * Plain model for a category group: a selection flag that starts false, the category name and its
 * SubCategoryModel entries. It carries no Gson annotations, and alSubCategory stays null until
 * setAlSubCategory is called.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;

public class CategoryModel {

    private boolean bIsGroupSelected = false;
    private String sCategoryName;
    private ArrayList<SubCategoryModel> alSubCategory;

    public boolean isbIsGroupSelected() {
        return bIsGroupSelected;
    }

    public void setbIsGroupSelected(boolean bIsGroupSelected) {
        this.bIsGroupSelected = bIsGroupSelected;
    }

    public String getsCategoryName() {
        return sCategoryName;
    }

    public void setsCategoryName(String sCategoryName) {
        this.sCategoryName = sCategoryName;
    }

    public ArrayList<SubCategoryModel> getAlSubCategory() {
        return alSubCategory;
    }

    public void setAlSubCategory(ArrayList<SubCategoryModel> alSubCategory) {
        this.alSubCategory = alSubCategory;
    }
}
