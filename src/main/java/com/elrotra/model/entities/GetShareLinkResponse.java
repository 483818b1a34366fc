/*
 * Holds the single value of a share-link reply, the ShareUrl key, which stays null if the key is
 * absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShareLinkResponse {
    @Expose
    @SerializedName("ShareUrl")
    private String ShareUrl;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
