/*
 * Carries a customer's access request to a store: the customer and store ids, a branch id under
 * the key PushBranchId, and free text. Gson writes each field under its key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for access to a private store's branch.
 */
public class RequestForAccess extends APIEncryptor<RequestForAccess> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    /**
     * The field and key use PushBranchId while other requests use BranchId, so renaming this one
     * to match would change the JSON the server receives.
     */
    @Expose
    @SerializedName("PushBranchId")
    private int PushBranchId;
    /**
     * RequestText is sent as typed, with no length check here.
     */
    @Expose
    @SerializedName("RequestText")
    private String RequestText;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getPushBranchId() {
        return PushBranchId;
    }

    public void setPushBranchId(int pushBranchId) {
        PushBranchId = pushBranchId;
    }

    public String getRequestText() {
        return RequestText;
    }

    public void setRequestText(String requestText) {
        RequestText = requestText;
    }
}
