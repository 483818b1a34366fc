/*
 * One review entry read from JSON: customer name and id, rating, comment, comment date and review
 * id. All are kept as String and exposed only through getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingInfo extends APIEncryptor<RatingInfo> {


    @Expose
    @SerializedName("CustomerName")
    private String CustomerName;

    @Expose
    @SerializedName("CustomerId")
    private String CustomerId;

    /**
     * Rating and CommentDate are strings, not numbers or dates, so callers must parse them and
     * handle null when a key is absent.
     */
    @Expose
    @SerializedName("Rating")
    private String Rating;

    @Expose
    @SerializedName("Comment")
    private String Comment;

    @Expose
    @SerializedName("CommentDate")
    private String CommentDate;

    @Expose
    @SerializedName("RateAndReviewId")
    private String RateAndReviewId;

    public String getCommentDate() {
        return CommentDate;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getRating() {
        return Rating;
    }

    public String getComment() {
        return Comment;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getRateAndReviewId() {
        return RateAndReviewId;
    }
}
