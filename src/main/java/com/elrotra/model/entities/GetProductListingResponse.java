/*
 * Holds one page of a product-listing reply: the products, the filter fields offered and whether
 * another page follows. The IsNextAvailable key is read into IsNextPageAvailable. Products starts
 * as an empty list, so it stays non-null when the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetProductListingResponse extends APIEncryptor<GetProductListingResponse>{
    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextPageAvailable;

    @Expose
    @SerializedName("CustomFields")
    private List<ProductFilters> CustomFields;

    public List<ProductFilters> getCustomFields() {
        return CustomFields;
    }

    public void setCustomFields(List<ProductFilters> customFields) {
        CustomFields = customFields;
    }

    public boolean isNextPageAvailable() {
        return IsNextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        IsNextPageAvailable = nextPageAvailable;
    }

    @Expose
    @SerializedName("Products")
    private List<Product> Products = new ArrayList<Product>();

    public List<Product> getProducts() {
        return Products;
    }

    public void setProducts(List<Product> products) {
        Products = products;
    }

}
