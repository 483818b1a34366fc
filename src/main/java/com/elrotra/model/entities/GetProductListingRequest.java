/*
 * Carries the parameters for one page of a product listing: category, store, page index and size,
 * a selection mode and sort order, a search term, optional filters and the customer. The caller
 * fills it through setters, and Gson writes each field under its key. The class extends
 * APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductListingRequest extends APIEncryptor<GetProductListingRequest> {
    /**
     * Serialized as CategoryId, although the Java field and its accessors are spelled catagoryId.
     */
    @Expose
    @SerializedName("CategoryId")
    private int catagoryId;

    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;

    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    @Expose
    @SerializedName("StoreId")
    private int storeId;

    /**
     * GetProductsBy and SortOrder are plain int codes, and this type passes them through without
     * checking their range.
     */
    @Expose
    @SerializedName("GetProductsBy")
    private int GetProductsBy;

    @Expose
    @SerializedName("SortOrder")
    private int SortOrder;

    /**
     * Starts as an empty string so that a request built without a search term still sends the key,
     * since Gson leaves out null fields by default. Calling setProductSearchTerm with null would
     * drop the key again.
     */
    @Expose
    @SerializedName("ProductSearchTerm")
    private String ProductSearchTerm = "";

    /**
     * Primitive flag, so it serializes as false unless setFilterRequired(true) is called.
     * CustomFields, by contrast, stays null and is left out until it is set.
     */
    @Expose
    @SerializedName("IsFilterRequired")
    private boolean IsFilterRequired;

    public boolean isFilterRequired() {
        return IsFilterRequired;
    }

    public void setFilterRequired(boolean filterRequired) {
        IsFilterRequired = filterRequired;
    }

    @Expose
    @SerializedName("CustomFields")
    private List<ProductFilters> CustomFields;

    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;

    public List<ProductFilters> getCustomFields() {
        return CustomFields;
    }

    public void setCustomFields(List<ProductFilters> customFields) {
        CustomFields = customFields;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getGetProductsBy() {
        return GetProductsBy;
    }

    public void setGetProductsBy(int getProductsBy) {
        GetProductsBy = getProductsBy;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getProductSearchTerm() {
        return ProductSearchTerm;
    }

    public void setProductSearchTerm(String productSearchTerm) {
        ProductSearchTerm = productSearchTerm;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
