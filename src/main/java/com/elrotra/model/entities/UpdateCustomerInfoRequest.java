/*
 * Gathers a customer's profile for an update call, and each field is sent under its annotated key.
 * Most fields are set-only, and only a few have getters. The object is filled in and then
 * serialized as a whole.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerInfoRequest extends APIEncryptor<UpdateCustomerInfoRequest>{

	@Expose
	@SerializedName("CustomerId")
	private int customerId;

	/**
	 * The Java name OTPNumber differs from the OTP key used on the wire.
	 */
	@Expose
	@SerializedName("OTP")
	private String OTPNumber;

	@Expose
	@SerializedName("Name")
	private String name;

	@Expose
	@SerializedName("EmailId")
	private String emailId;

	@Expose
	@SerializedName("Address")
	private String address;

	@Expose
	@SerializedName("State")
	private String state;

	@Expose
	@SerializedName("City")
	private String city;

	@Expose
	@SerializedName("PostalCode")
	private String postalCode;

	/**
	 * Holds a country id, not a name, even though the field and setter are called country. It goes
	 * out as CountryId and defaults to 0 when unset.
	 */
	@Expose
	@SerializedName("CountryId")
	private int country;

	/**
	 * The GST and PAN values go out under GSTNo and PANNo, while UpdateCustomerInfoResponse reads
	 * them under CustomerGST and CustomerPAN.
	 */
	@Expose
	@SerializedName("GSTNo")
	private String CustomerGST;

	@Expose
	@SerializedName("PANNo")
	private String CustomerPAN;

	/**
	 * Starts false, so the request sends false unless setIncompleteProfile(true) is called.
	 */
	@Expose
	@SerializedName("IsIncompleteProfile")
	private boolean IsIncompleteProfile = false;
	@Expose
	@SerializedName("Mobile")
	private String mobile;

	@Expose
	@SerializedName("AppId")
	private String AppId;

	public String getCustomerGST() {
		return CustomerGST;
	}

	public void setCustomerGST(String customerGST) {
		CustomerGST = customerGST;
	}

	public String getCustomerPAN() {
		return CustomerPAN;
	}

	public void setCustomerPAN(String customerPAN) {
		CustomerPAN = customerPAN;
	}

	public String getOTPNumber() {
		return OTPNumber;
	}

	public void setOTPNumber(String OTPNumber) {
		this.OTPNumber = OTPNumber;
	}

	public boolean isIncompleteProfile() {
		return IsIncompleteProfile;
	}

	public void setIncompleteProfile(boolean incompleteProfile) {
		IsIncompleteProfile = incompleteProfile;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(int country) {
		this.country = country;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setState(String state) {
		this.state = state;
	}
}
