/*
 * Builds a one-time-password request sent under keys such as CustomerId, Email, CountryId and
 * Mobile. The int and boolean fields are primitives, so they always appear in the JSON, as 0 or
 * false when unset.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileOTPRequest extends APIEncryptor<UpdateProfileOTPRequest>{

	@Expose
	@SerializedName("CustomerId")
	private int CustomerId;

	@Expose
	@SerializedName("Email")
	private String Email;

	/**
	 * Defaults to false and changes only through setRegistration.
	 */
	@Expose
	@SerializedName("IsRegistration")
	private boolean IsRegistration;

	@Expose
	@SerializedName("AppId")
	private String AppId;

	@Expose
	@SerializedName("CountryId")
	private int CountryId;

	@Expose
	@SerializedName("Mobile")
	private String Mobile;

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public boolean isRegistration() {
		return IsRegistration;
	}

	public void setRegistration(boolean registration) {
		IsRegistration = registration;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public int getCountryId() {
		return CountryId;
	}

	public void setCountryId(int countryId) {
		CountryId = countryId;
	}

	/**
	 * Returns the Mobile string even though it is named like a boolean getter. Gson reads fields,
	 * not accessors, so serialization is unaffected.
	 */
	public String isMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}
}
