/*
 * Request body for changing a customer's wishlist: which SKU, whether to add or remove it, and
 * whether to clear the whole list. The inherited APIEncryptor methods serialize its @Expose
 * fields.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRemoveWishlistRequest extends APIEncryptor<AddRemoveWishlistRequest> {
    @Expose
    @SerializedName("SKUId")
    private int SKUId;

    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;

    /**
     * Both flags default to false and are always sent. How the server combines IsAddToWishlist
     * with IsRemoveAll is not decided in this class.
     */
    @Expose
    @SerializedName("IsAddToWishlist")
    private boolean IsAddToWishlist;

    @Expose
    @SerializedName("IsRemoveAll")
    private boolean IsRemoveAll;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getSKUId() {
        return SKUId;
    }

    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    public boolean getIsAddToWishlist() {
        return IsAddToWishlist;
    }

    public void setIsAddToWishlist(boolean addToWishlist) {
        IsAddToWishlist = addToWishlist;
    }

    public boolean getIsRemoveAll() {
        return IsRemoveAll;
    }

    public void setIsRemoveAll(boolean removeAll) {
        IsRemoveAll = removeAll;
    }
}
