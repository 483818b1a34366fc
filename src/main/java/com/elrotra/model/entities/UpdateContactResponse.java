/*
 * Reads a returned contact under the same keys the update request sends, and adds a local
 * selection flag. Fields missing from the JSON keep Java defaults: null for strings and 0 for ids.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateContactResponse extends APIEncryptor<UpdateContactResponse>{
	
	@Expose
	@SerializedName("Name")
	private String Name;
	
	@Expose
	@SerializedName("ContactId")
	private int   ContactId;
	
	@Expose
	@SerializedName("Mobile")
	private String Mobile;

	@Expose
	@SerializedName("EmailId")
	private String EmailId;
	@Expose
	@SerializedName("StoreId")
	private int storeId;

	private boolean miSelected = false;
	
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

	public boolean isMiSelected() {
		return miSelected;
	}

	public void setMiSelected(boolean miSelected) {
		this.miSelected = miSelected;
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
