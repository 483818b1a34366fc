/*
 * Request that sends a store id and a duration type, both ints under their capitalised keys. Unset
 * values go out as 0. It extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDashboardRequest extends APIEncryptor<GetDashboardRequest> {

    @SerializedName("StoreId")
    @Expose
    private int StoreId;

    public int getDurationType() {
        return DurationType;
    }

    public void setDurationType(int durationType) {
        DurationType = durationType;
    }

    /**
     * The field is declared after its accessors; Gson maps it by the annotation wherever it sits.
     */
    @SerializedName("DurationType")
    @Expose
    private int DurationType;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }
}
