/*
 * Parsed response of the rating call, exposing only the server's Message text, which is null if
 * the key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRatingResponse {

    @Expose
    @SerializedName("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }
}
