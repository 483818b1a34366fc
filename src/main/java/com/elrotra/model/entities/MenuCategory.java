/*
 * Describes one menu category: its id, its name and the id of its parent category.
 * ParentCategoryId refers to another category's CategoryId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuCategory {
    @SerializedName("CategoryId")
    @Expose
	private int CategoryId;
    @SerializedName("CategoryName")
    @Expose
	private String CategoryName;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("ParentCategoryId")
    @Expose
	private int ParentCategoryId;
	
	public int getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}
	public String getCategoryName() {
		return CategoryName;
	}
	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}
	public int getParentCategoryId() {
		return ParentCategoryId;
	}
	public void setParentCategoryId(int parentCategoryId) {
		ParentCategoryId = parentCategoryId;
	}

}
