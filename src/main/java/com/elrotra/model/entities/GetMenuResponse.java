/*
 * Gson-decoded menu whose JSON Categories array becomes a list of ProductCatForCategory.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMenuResponse {

    /**
     * Package-private and not initialized, so it is null, not empty, when Categories is absent.
     */
    @SerializedName("Categories")
    @Expose
    ArrayList<ProductCatForCategory> menuCategoryArrayList;

    public ArrayList<ProductCatForCategory> getMenuCategoryArrayList() {
        return menuCategoryArrayList;
    }

    public void setMenuCategoryArrayList(ArrayList<ProductCatForCategory> menuCategoryArrayList) {
        this.menuCategoryArrayList = menuCategoryArrayList;
    }

}
