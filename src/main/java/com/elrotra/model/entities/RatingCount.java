/*
 * Pairs an int Rating with an int TotalRating, both read from JSON and exposed only through
 * getters; missing keys leave 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingCount extends APIEncryptor<RatingCount> {

    @Expose
    @SerializedName("TotalRating")
    private int TotalRating;

    @Expose
    @SerializedName("Rating")
    private int Rating;

    public int getRating() {
        return Rating;
    }

    public int getTotalRating() {
        return TotalRating;
    }
}
