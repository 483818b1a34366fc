/*
 * One page of ratings and reviews parsed from JSON. It holds a list of RatingCount entries, a list
 * of RatingInfo entries, review and rating totals, an average and a flag for a further page, and
 * offers getters only.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateReviewResponse extends APIEncryptor<RateReviewResponse> {

    @Expose
    @SerializedName("RatingCount")
    private List<RatingCount> RatingCount;

    @Expose
    @SerializedName("RatingInfo")
    private List<RatingInfo> RatingInfo;

    /**
     * Field names differ from the JSON keys: TotalReviews reads TotalNumberOfReviews, and
     * TotalRating below reads TotalNumberofRating with a lower-case "of". A key spelled any other
     * way is not matched and leaves 0.
     */
    @Expose
    @SerializedName("TotalNumberOfReviews")
    private int TotalReviews;

    @Expose
    @SerializedName("IsNextAvailable")
    private boolean IsNextAvailable;

    @Expose
    @SerializedName("TotalNumberofRating")
    private int TotalRating;

    @Expose
    @SerializedName("AverageRating")
    private double AverageRating;

    public List<RatingCount> getRatingCount() {
        return RatingCount;
    }

    public List<RatingInfo> getRatingInfo() {
        return RatingInfo;
    }

    public int getTotalReviews() {
        return TotalReviews;
    }

    public boolean isNextAvailable() {
        return IsNextAvailable;
    }

    public int getTotalRating() {
        return TotalRating;
    }

    public double getAverageRating() {
        return AverageRating;
    }
}
