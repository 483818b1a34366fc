/*
 * Carries a social sign-in payload whose account id is sent under the GoogleId key; every other
 * key matches the FBId variant. Apart from AppId it is write-only from outside, so it is filled by
 * setters and serialized by Gson as one object.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialGooglePlusLoginRequest extends APIEncryptor<SocialGooglePlusLoginRequest>{
	@Expose
	@SerializedName("UserName")
	private String userName;

	/**
	 * The account id, sent under GoogleId. It is the only key that differs from the FBId request
	 * class.
	 */
	@Expose
	@SerializedName("GoogleId")
	private String googleId;


	@Expose
	@SerializedName("Name")
	private String name;

	@Expose
	@SerializedName("TimeZone")
	private String timeZone;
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
	@SerializedName("SocialImageUrl")
	private String socialImageUrl;
	/**
	 * Its getter is the only read access this class offers. The upper-case field name has no
	 * effect on the wire key, which comes from the annotation.
	 */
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

	public void setGoogleId(String googleId) {
		this.googleId = googleId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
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

	public void setSocialImageUrl(String socialImageUrl) {
		this.socialImageUrl = socialImageUrl;
	}
}
