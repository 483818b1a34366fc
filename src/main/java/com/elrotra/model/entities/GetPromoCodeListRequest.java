/*
 * Names the store and branch whose promo codes are wanted; Gson writes both ints, so an unset one
 * is sent as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the promo codes of a store's branch.
 */
public class GetPromoCodeListRequest extends APIEncryptor<GetPromoCodeListRequest> {
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    /**
     * BranchId here uses the same key as ApplyPromoCodeRequest.
     */
    @Expose
    @SerializedName("BranchId")
    private int BranchId;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }
}
