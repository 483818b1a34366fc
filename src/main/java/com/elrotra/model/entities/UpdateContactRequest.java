/*
 * Request body for changing one contact, identified by ContactId and StoreId and sent with name,
 * mobile and email. Gson maps each field under its annotated key. Int fields never set go out as
 * 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateContactRequest extends APIEncryptor<UpdateContactRequest>{

	@Expose
	@SerializedName("Name")
	private String Name;

	/**
	 * A primitive int, so a request built without setContactId carries 0 rather than leaving the
	 * key out.
	 */
	@Expose
	@SerializedName("ContactId")
	private int   ContactId;

	@Expose
	@SerializedName("Mobile")
	private String Mobile;

	@Expose
	@SerializedName("EmailId")
	private String EmailId;
	/**
	 * Also a primitive int; the lower-case field name does not affect the StoreId key.
	 */
	@Expose
	@SerializedName("StoreId")
	private int storeId;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getContactId() {
		return ContactId;
	}

	public void setContactId(int contactId) {
		ContactId = contactId;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
}
