/*
 * Describes one promotional banner read from JSON: the banner image string, the store and branch
 * ids, and two flags, IsPrivate and CanAccess. Each field has a getter and a setter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalImages  {

    @Expose
    @SerializedName("BannerImage")
    private String BannerImage;

    /**
     * These primitive boolean and int fields read false and 0 when a key is missing, so a banner
     * with no BranchId or StoreId reports id 0 rather than null.
     */
    @Expose
    @SerializedName("IsPrivate")
    private boolean IsPrivate;

    @Expose
    @SerializedName("BranchId")
    private int BranchId;

    @Expose
    @SerializedName("CanAccess")
    private boolean CanAccess;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public boolean isPrivate() {
        return IsPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        IsPrivate = aPrivate;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public boolean isCanAccess() {
        return CanAccess;
    }

    public void setCanAccess(boolean canAccess) {
        CanAccess = canAccess;
    }
}
