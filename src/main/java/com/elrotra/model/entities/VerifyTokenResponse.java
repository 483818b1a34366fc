/*
 * Gson payload of a token check whose status text comes from the JSON field Message.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class VerifyTokenResponse {
    @SerializedName(value = "Message")
    private String status;

    public VerifyTokenResponse() {
    }

    public String getStatus() {
        return status;
    }
}
