/*
 * Request that sends a store id and a zip code, both ints under "StoreId" and "ZipCode". Either
 * one goes out as 0 if its setter is not called. It extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliveryChargesRequest extends APIEncryptor<GetDeliveryChargesRequest> {
    @SerializedName("StoreId")
    @Expose
    private int StoreId;
    /**
     * Held as an int, so it is sent as a JSON number, not text.
     */
    @SerializedName("ZipCode")
    @Expose
    private int ZipCode;

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getZipCode() {
        return ZipCode;
    }

    public void setZipCode(int zipCode) {
        ZipCode = zipCode;
    }
}
