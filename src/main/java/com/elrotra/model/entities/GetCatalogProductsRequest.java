package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCatalogProductsRequest extends APIEncryptor<GetCatalogProductsRequest> {

	@Expose
	@SerializedName("CatalogId")
	private int catalogId;

	@Expose
	@SerializedName("BranchId")
	private int branchId;

	@Expose
	@SerializedName("CustomerId")
	private int customerId;

	@Expose
	@SerializedName("IsQRCodeScanned")
	private boolean isQRCodeScanned;

	/**
	 * Latitude and longitude both default to 1000, a value outside the ranges of real latitudes
	 * (-90 to 90) and longitudes (-180 to 180). A request whose location was never set therefore
	 * sends 1000 rather than 0, which would itself be a real point.
	 */
	@Expose
	@SerializedName("Latitude")
	private double latitude = 1000;

	@Expose
	@SerializedName("Longitude")
	private double longitude = 1000;

	@Expose
	@SerializedName("PageIndex")
	private int pageIndex;

	@Expose
	@SerializedName("PageSize")
	private int pageSize;

	@Expose
	@SerializedName("StoreId")
	private int storeId;

	@Expose
	@SerializedName("NeedCatalogList")
	private boolean needCatalogList;

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public void setNeedCatalogList(boolean needCatalogList) {
		this.needCatalogList = needCatalogList;
	}

	public void setCatalogId(int catalogId) {
		this.catalogId = catalogId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setIsQRCodeScanned(boolean isQRCodeScanned) {
		this.isQRCodeScanned = isQRCodeScanned;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
