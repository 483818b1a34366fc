/*
 * Login payload. The caller fills in user name, password, platform, token id, device id, time zone
 * and app id through setters, and Gson writes them under the keys given in SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Apart from getAppId there are only setters, so callers can write the values but read them back
 * only through serialization.
 */
public class CustomerLoginRequest extends APIEncryptor<CustomerLoginRequest> {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("Platform")
    private String platform;
    @Expose
    @SerializedName("TokenId")
    private String tokenId;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("TimeZone")
    private String timeZone;

    @Expose
    @SerializedName("AppId")
    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
