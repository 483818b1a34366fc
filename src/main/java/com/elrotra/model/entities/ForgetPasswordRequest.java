/*
 * Forgotten-password request carrying an app id and an email, both @Expose and written under the
 * AppId and EmailId keys; each stays null until its setter is called.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest extends APIEncryptor<ForgetPasswordRequest> {

	@Expose
	@SerializedName("AppId")
	private String AppId;

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String AppId) {
		this.AppId = AppId;
	}

	public void setEmailId(String EmailId) {
		this.EmailId = EmailId;
	}

	@Expose
	@SerializedName("EmailId")
	private String EmailId;

}
