/*
 * Carries the two ids of a favourite-branch change, which Gson writes as CustomerId and BranchId.
 * Nothing in the body says add or remove, so that choice has to come from outside this object.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to add a branch to, or remove it from, the customer's favourites.
 */
public class BranchAsFavoriteRequest extends APIEncryptor<BranchAsFavoriteRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    /**
     * Both ids are ints, so one left unset is sent as 0.
     */
    @Expose
    @SerializedName("BranchId")
    private int BranchId;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }
}
