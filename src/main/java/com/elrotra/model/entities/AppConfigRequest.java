/*
 * Request body carrying one AppId, written under the JSON key AppId; the class extends
 * APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigRequest extends APIEncryptor<AppConfigRequest> {

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    @Expose
    @SerializedName("AppId")
    private String AppId;

}
