/*
 * Holds the fields of a social sign-in request, which Gson writes as JSON under the keys in each
 * @SerializedName, such as FBId and SocialImageUrl. Callers fill it through setters. Apart from
 * AppId no field can be read back, so the object is built up and then handed whole to
 * serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialFacebookLoginRequest extends APIEncryptor<SocialFacebookLoginRequest>{
	@Expose
	@SerializedName("UserName")
	private String userName;

	/**
	 * The account id, sent under FBId. It is the only key that differs from the GoogleId request
	 * class.
	 */
	@Expose
	@SerializedName("FBId")
	private String fbId;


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
	 * This field name starts upper case, unlike its siblings. The JSON key comes from the
	 * annotation, so only the Java accessors depend on the name.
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

	public void setFbId(String fbId) {
		this.fbId = fbId;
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
