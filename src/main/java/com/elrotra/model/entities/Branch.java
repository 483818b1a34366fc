/*
 * One branch of a store as read from JSON: ids, area and store names, an image, a contact number,
 * flags for access, favourite, private and delivery slots, and a textual access status. Gson fills
 * each field by its SerializedName, and the setters let code update a branch after parsing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

	@Expose
	@SerializedName("BranchId")
	private int branchId;
	@Expose
	@SerializedName("BranchAreaName")
	private String branchAreaName;
	@Expose
	@SerializedName("StoreId")
	private int storeId;
	@Expose
	@SerializedName("StoreName")
	private String storeName;
	@Expose
	@SerializedName("CanAccess")
	private boolean canAccess;

	/**
	 * A boolean field named isFavourite yields the getter isFavourite and the setter
	 * setIsFavourite rather than the isIsFavourite form; the same holds for isPrivate.
	 */
	@Expose
	@SerializedName("IsFavourite")
	private boolean isFavourite;

	@Expose
	@SerializedName("IsPrivate")
	private boolean isPrivate;

	/**
	 * Read from the key StoreImage even though the field is named imageUrl; the value can be a
	 * path rather than a full address, as the sample literal in BranchesResponse shows.
	 */
	@Expose
	@SerializedName("StoreImage")
	private String imageUrl;

	@Expose
	@SerializedName("HasDeliverySlots")
	private boolean HasDeliverySlots;

	/**
	 * Has a getter and no setter, so only deserialization sets it.
	 */
	@Expose
	@SerializedName("AccessStatus")
	private String accessStatus;

    @Expose
    @SerializedName("BranchContactNumber")
    private String ContactNumber;

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

	public boolean isHasDeliverySlots() {
		return HasDeliverySlots;
	}

	public void setHasDeliverySlots(boolean hasDeliverySlots) {
		HasDeliverySlots = hasDeliverySlots;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public String getBranchAreaName() {
		return branchAreaName;
	}

	public void setBranchAreaName(String branchName) {
		this.branchAreaName = branchName;
	}

	public boolean isCanAccess() {
		return canAccess;
	}

	public void setCanAccess(boolean canAccess) {
		this.canAccess = canAccess;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	public void setIsFavourite(boolean isFavourite) {
		this.isFavourite = isFavourite;
	}

	public boolean isPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public String getAccessStatus() {
		return accessStatus;
	}

}
