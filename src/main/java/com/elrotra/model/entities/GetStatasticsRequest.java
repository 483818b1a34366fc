/*
 * Carries a paged query for one store, made up of the page index, the page size and the store id.
 * Gson writes the fields under keys matching their names, and the class extends APIEncryptor typed
 * with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStatasticsRequest extends APIEncryptor<GetStatasticsRequest> {
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }
}
