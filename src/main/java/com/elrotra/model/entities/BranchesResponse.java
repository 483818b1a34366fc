/*
 * Page of branches together with the category, city, country and area it belongs to, paging fields
 * and promotional images, all read by Gson through each SerializedName. isNextPageAvailable and
 * getTotalBranches tell a caller whether to request another page. dummyBranches builds a fixed
 * sample instance from an embedded JSON literal instead of a network reply. The class has only
 * getters, so instances are filled by deserialization alone.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchesResponse{

	@Expose
	@SerializedName("CategoryId")
	private int categoryId;
	@Expose
	@SerializedName("CategoryName")
	private String categoryName;
	@Expose
	@SerializedName("CityId")
	private int cityId;
	@Expose
	@SerializedName("CityName")
	private String cityName;
	@Expose
	@SerializedName("CountryId")
	private int countryId;
	@Expose
	@SerializedName("CountryName")
	private String countryName;
	/**
	 * Package-private, unlike the fields around it, so code in this package can reach the list
	 * directly; it is null when the key is missing.
	 */
	@Expose
	@SerializedName("Branches")
	List<Branch> branches;
	@Expose
	@SerializedName("IsNextPageAvailable")
	private boolean isNextPageAvailable;
	/**
	 * Counts branches across all pages, not the size of branches: in the sample below, ten
	 * branches come back while TotalBranches is 20 and IsNextPageAvailable is true.
	 */
	@Expose
	@SerializedName("TotalBranches")
	private int totalBranches;
	@Expose
	@SerializedName("AreaId")
	private int areaId;

    /**
     * Appears before the field it returns, which Java allows because fields resolve regardless of
     * declaration order.
     */
    public List<PromotionalImages> getPromoStoreImages() {
        return promoStoreImages;
    }

    @Expose
	@SerializedName("AreaName")
	private String areaName;

    @Expose
    @SerializedName("PromotionalImages")
    private List<PromotionalImages> promoStoreImages;


    public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public boolean isNextPageAvailable() {
		return isNextPageAvailable;
	}

	public int getTotalBranches() {
		return totalBranches;
	}

	public List<Branch> getBranches() {
		return branches;
	}

	public int getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	/**
	 * Parses the literal with the Gson instance from ModelApp.getGsonWithExpose and returns a new
	 * object on every call. The literal has no AreaId, AreaName or PromotionalImages keys, so
	 * those come back as 0, null and null. Each branch in it also lacks HasDeliverySlots,
	 * AccessStatus and BranchContactNumber, so those read false, null and null. If a key in the
	 * literal is misspelled, that value is dropped without any error.
	 */
	public static BranchesResponse dummyBranches(){
		return ModelApp.getGsonWithExpose().fromJson("{\"Branches\":[{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":299,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":false,\"StoreId\":459,\"StoreImage\":\"\\/Content\\/UserData\\/StoreLogo45920150827102604.jpg\",\"StoreName\":\"DemoSuperMart\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":328,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":true,\"StoreId\":459,\"StoreImage\":\"\\/Content\\/UserData\\/StoreLogo45920150827102604.jpg\",\"StoreName\":\"DemoSuperMart\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":329,\"CanAccess\":true,\"IsFavourite\":true,\"IsPrivate\":false,\"StoreId\":473,\"StoreImage\":\"\\/Images\\/no-cover-image.jpg\",\"StoreName\":\"Demo Books\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":331,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":false,\"StoreId\":474,\"StoreImage\":\"\\/Content\\/UserData\\/StoreLogo47420150827102604.jpg\",\"StoreName\":\"Sample Dumplings\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":338,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":false,\"StoreId\":482,\"StoreImage\":\"\\/Content\\/UserData\\/StoreLogo48220150827102605.jpg\",\"StoreName\":\"Example Promotions Co\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":345,\"CanAccess\":true,\"IsFavourite\":true,\"IsPrivate\":false,\"StoreId\":487,\"StoreImage\":\"\\/Images\\/no-cover-image.jpg\",\"StoreName\":\"Meeting Space\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":362,\"CanAccess\":true,\"IsFavourite\":true,\"IsPrivate\":false,\"StoreId\":504,\"StoreImage\":\"\\/Images\\/no-cover-image.jpg\",\"StoreName\":\"Sample Cafe\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":368,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":true,\"StoreId\":510,\"StoreImage\":\"\\/Content\\/UserData\\/StoreLogo51020150827102605.jpg\",\"StoreName\":\"Demo Kitchen\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":377,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":false,\"StoreId\":519,\"StoreImage\":\"\\/Content\\/UserData\\/CoverImage51920150827121454.png\",\"StoreName\":\"Sample Bakery\"},{\"BranchAreaName\":\"Navrangpura\",\"BranchId\":399,\"CanAccess\":true,\"IsFavourite\":false,\"IsPrivate\":true,\"StoreId\":535,\"StoreImage\":\"\\/Content\\/UserData\\/CoverImage53520151015112941.jpg\",\"StoreName\":\"teste123\"}],\"CategoryId\":1,\"CategoryName\":\"Fashion and clothing\",\"CityId\":298,\"CityName\":\"Ahmedabad\",\"CountryId\":1,\"CountryName\":\"India\",\"IsNextPageAvailable\":true,\"TotalBranches\":20}", BranchesResponse.class);
	}
}
