/*
 * Parsed wishlist response: a server message and the IsAdded flag, which is false when the key is
 * absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRemoveWishlistResponse {

    /**
     * Both fields are package-private, so classes in this package can also read them directly.
     */
    @Expose
    @SerializedName("Message")
    String Message;

    @Expose
    @SerializedName("IsAdded")
    boolean isAdded;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }
}
