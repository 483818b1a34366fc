/*
 * Asks for one page of favourite branches by pairing the customer's id with PageIndex and
 * PageSize; Gson serializes all three ints.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for one page of the customer's favourite branches.
 */
public class GetFavoriteBranchesRequest extends APIEncryptor<GetFavoriteBranchesRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    /**
     * The server decides whether PageIndex counts from 0 or 1. This class passes both paging
     * values through unchanged and checks no range.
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
