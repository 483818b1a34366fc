/*
 * Read-only result of an eligibility check. It holds a rate-and-review id, product and customer
 * ids, a rating, a comment and the eligibility flag, all filled from JSON.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEligibilityResponse {
    @Expose
    @SerializedName("RateAndReviewId")
    private int RateAndReviewId;
    @Expose
    @SerializedName("ProductId")
    private int ProductId;
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("Rating")
    private int Rating;
    @Expose
    @SerializedName("Comment")
    private String Comment;
    /**
     * The JSON key must be spelled IsEligeble exactly; when the key is missing, the flag stays
     * false.
     */
    @Expose
    @SerializedName("IsEligeble")
    private boolean IsEligeble;


    public int getRateAndReviewId() {
        return RateAndReviewId;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public int getRating() {
        return Rating;
    }

    public String getComment() {
        return Comment;
    }

    public boolean isEligeble() {
        return IsEligeble;
    }
}
