/*
 * Reads a single string from the JSON key response; it has no setter, so only deserialization
 * fills it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRegistrationOtpResponse {
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }


}
