package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBranchesRequest extends APIEncryptor<GetBranchesRequest> {

	@Expose
	@SerializedName("CityId")
	private int cityId;

	@Expose
	@SerializedName("CustomerId")
	private int customerId;

	@Expose
	@SerializedName("PageIndex")
	private int pageIndex;

	@Expose
	@SerializedName("PageSize")
	private int pageSize;

	@Expose
	@SerializedName("AreaId")
	private int areaId;

	@Expose
	@SerializedName("CategoryId")
	private int categoryId;

	/**
	 * The flag is sent under the GetType key, not under a name like IncludeArea.
	 */
	@Expose
	@SerializedName("GetType")
	private boolean includeArea;

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setIncludeArea(boolean includeArea) {
		this.includeArea = includeArea;
	}
}
