/*
 * Request body that holds only a store id, sent under the JSON key StoreId and typed as
 * APIEncryptor of itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMenuRequest extends APIEncryptor<GetMenuRequest> {
    @SerializedName("StoreId")
    @Expose
    private int StoreId;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }
}
