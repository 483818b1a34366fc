/*
 * Carries only the branch id, which Gson serializes under BranchId; an unset id is sent as 0, as
 * for any int field.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for a branch's delivery slots.
 */
public class GetDeliverySlotsRequest extends APIEncryptor<GetDeliverySlotsRequest> {
    @Expose
    @SerializedName("BranchId")
    private int BranchId;

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }
}
