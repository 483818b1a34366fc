/*
 * Uses the same key set as the FBId sign-in request, minus AppId. Unlike that class it has getters
 * for every field, and Platform is typed as Integer. Strings left unset stay null, as with the
 * other entity classes.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User extends APIEncryptor<User> {

    @Expose
    @SerializedName("UserName")
    private String UserName;

    /**
     * Sent under FBId. The accessors are getFBId and setFBId, matching the upper-case field name.
     */
    @Expose
    @SerializedName("FBId")
    private String FBId;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("TimeZone")
    private String TimeZone;
    /**
     * Integer rather than int, so it can stay null when unset. The sign-in request classes hold
     * Platform as a String instead.
     */
    @Expose
    @SerializedName("Platform")
    private Integer Platform;
    @Expose
    @SerializedName("TokenId")
    private String TokenId;
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;
    @Expose
    @SerializedName("SocialImageUrl")
    private String SocialImageUrl;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFBId() {
        return FBId;
    }

    public void setFBId(String fBId) {
        FBId = fBId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public Integer getPlatform() {
        return Platform;
    }

    public void setPlatform(Integer platform) {
        Platform = platform;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getSocialImageUrl() {
        return SocialImageUrl;
    }

    public void setSocialImageUrl(String socialImageUrl) {
        SocialImageUrl = socialImageUrl;
    }
}
