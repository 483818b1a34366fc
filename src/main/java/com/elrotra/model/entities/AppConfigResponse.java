/*
 * Deserialized app configuration: a flag for multiple branches plus a store id and a branch id,
 * each read from the JSON key named in its SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigResponse {

    @Expose
    @SerializedName("HasMultipleBranch")
    private boolean HasMultipleBranch;

    /**
     * Primitive ints, so a response that lacks StoreId or BranchId leaves 0 rather than null, and
     * callers cannot tell an absent id from a real zero; the flag likewise falls back to false.
     */
    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    @Expose
    @SerializedName("BranchId")
    private int BranchId;

    public boolean isHasMultipleBranch() {
        return HasMultipleBranch;
    }

    public void setHasMultipleBranch(boolean hasMultipleBranch) {
        HasMultipleBranch = hasMultipleBranch;
    }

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
