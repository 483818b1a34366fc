/*
 * Carries the parameters for requesting a share link: a branch, a numeric link type, an app
 * identifier and respectiveId, which is sent under the generic key Id. It extends APIEncryptor
 * typed with itself. Every field has a setter, and only AppId has a getter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShareLinkRequest extends APIEncryptor<GetShareLinkRequest> {

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("ShareLinkType")
    private int shareLinkType;

    @Expose
    @SerializedName("Id")
    private int respectiveId;

    @Expose
    @SerializedName("AppId")
    private String AppId;


    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setShareLinkType(int shareLinkType) {
        this.shareLinkType = shareLinkType;
    }

    public void setRespectiveId(int respectiveId) {
        this.respectiveId = respectiveId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
}
