/*
 * Banner response holding the list read from the Banners key and an int read from
 * ProductListDisplayType. The list is null when its key is missing, the int is 0, and the getter
 * and setter pass the list reference through unchanged.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBannerListResponse {

	@Expose
	@SerializedName("Banners")
	private ArrayList<BannersList> mCatagoryBanners;

	@Expose
	@SerializedName("ProductListDisplayType")
	private int ProductListDisplayType;

	public int getProductListDisplayType()
	{
		return ProductListDisplayType;
	}

	public void setProductListDisplayType(int pProductListDisplayType)
	{
		this.ProductListDisplayType = pProductListDisplayType;
	}


	public ArrayList<BannersList> getmCatagoryBanners() {
		return mCatagoryBanners;
	}


	public void setmCatagoryBanners(ArrayList<BannersList> pCatagoryBanners) {
		this.mCatagoryBanners = pCatagoryBanners;
	}
}
