/*
 * Write-only request body for submitting a product rating and comment. It has setters but no
 * getters, and the inherited APIEncryptor methods serialize its @Expose fields under their
 * SerializedName keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRatingRequest extends APIEncryptor<AddRatingRequest> {
    @Expose
    @SerializedName("ProductId")
    private int ProductId;
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("Comment")
    private String Comment;
    @Expose
    @SerializedName("StoreId")
    private int StoreId;
    @Expose
    @SerializedName("Rating")
    private int Rating;

    /**
     * Stays 0 unless set, and 0 is sent as a real value because an int cannot be omitted.
     */
    @Expose
    @SerializedName("RateAndReviewId")
    private int RateAndReviewId;

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setRateAndReviewId(int rateAndReviewId) {
        RateAndReviewId = rateAndReviewId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }
}
