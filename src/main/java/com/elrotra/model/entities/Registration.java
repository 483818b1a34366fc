/*
 * Sign-up payload of fifteen public String fields, from name, mobile, email and password to
 * device, token, address, IMEI, OTP and time zone. Each maps to a JSON key of the same name. There
 * are no accessors, so callers assign the fields directly, and any field left unset stays null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Registration extends APIEncryptor<Registration> {

	@Expose
	@SerializedName("Name")
	public String Name;

	@Expose
	@SerializedName("Mobile")
	public String Mobile;

	@Expose
	@SerializedName("Email")
	public String Email;

	@Expose
	@SerializedName("PostalCode")
	public String PostalCode;

	@Expose
	@SerializedName("Password")
	public String Password;

	@Expose
	@SerializedName("UserName")
	public String UserName;

	@Expose
	@SerializedName("DeviceId")
	public String DeviceId;

	@Expose
	@SerializedName("TokenId")
	public String TokenId;

	@Expose
	@SerializedName("Address")
	public String Address;

	@Expose
	@SerializedName("Country")
	public String Country;

	@Expose
	@SerializedName("State")
	public String State;

	@Expose
	@SerializedName("City")
	public String City;

	@Expose
	@SerializedName("IMEINumber")
	public String IMEINumber;

	@Expose
	@SerializedName("OTP")
	public String OTP;

	@Expose
	@SerializedName("TimeZone")
	public String TimeZone;

}
