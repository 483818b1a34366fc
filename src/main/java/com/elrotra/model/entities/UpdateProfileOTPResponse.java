/*
 * Reads the single Message string from a reply; it is null if the JSON has no Message key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileOTPResponse {

    @Expose
    @SerializedName("Message")
    String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
