/*
 * Search request body with a customer id and a search term, each written under its SerializedName;
 * the class extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchSearchRequest extends APIEncryptor<BranchSearchRequest>{

    /**
     * An int, so a customer id that was never set holds 0.
     */
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;

    @Expose
    @SerializedName("SearchTerm")
    private String SearchTerm;

    public void setSearchTerm(String searchTerm) {
        SearchTerm = searchTerm;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getSearchTerm() {
        return SearchTerm;
    }

    public int getCustomerId() {
        return CustomerId;
    }
}
