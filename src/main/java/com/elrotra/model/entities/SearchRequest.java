/*
 * Request body carrying a single search term. It is sent under the key searchTerm, although the
 * field is named requestText.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest extends APIEncryptor<SearchRequest> {
    @SerializedName("searchTerm")
    @Expose
    private String requestText;

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }
}
