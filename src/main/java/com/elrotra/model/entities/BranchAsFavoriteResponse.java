/*
 * Holds one Message string read by Gson, with a getter only; the class extends APIDecryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchAsFavoriteResponse extends APIDecryptor {

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
