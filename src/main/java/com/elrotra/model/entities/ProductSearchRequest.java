/*
 * Asks for one page of a store's products matching a search term, along with the customer's id;
 * Gson writes each field under its @SerializedName key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for one page of a store's products matching a search term.
 */
public class ProductSearchRequest extends APIEncryptor<ProductSearchRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    /**
     * The search term is passed through as given, with no trimming or empty check. A null term is
     * left out of the JSON unless Gson serializes nulls.
     */
    @Expose
    @SerializedName("ProductSearchTerm")
    private String ProductSearchTerm;
    /**
     * PageIndex and PageSize are unchecked ints, so zero or negative values go to the server as
     * they are.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;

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

    public String getProductSearchTerm() {
        return ProductSearchTerm;
    }

    public void setProductSearchTerm(String productSearchTerm) {
        ProductSearchTerm = productSearchTerm;
    }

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
}
