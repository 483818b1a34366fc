/*
 * Holds the Message string returned by a password change, read through getMessage.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    @Expose
    @SerializedName("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }
}
