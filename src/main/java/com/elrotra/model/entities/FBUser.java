/*
 * Plain holder for a user's name, profile picture address, location, email and phone, all strings
 * with no Gson annotations; accessor names drop the m and p prefixes of the fields.
 */
package com.elrotra.model.entities;

public class FBUser {

	private String mUserName;
	private String mUserProfilePicUrl;
	private String mUserLocation;
	private String mUserEmailid;
	private String mUserPhoneumber;

	/**
	 * Leaves all five fields null until a setter is called.
	 */
	public FBUser() {
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String pUserName) {
		this.mUserName = pUserName;
	}

	public String getUserProfilePicUrl() {
		return mUserProfilePicUrl;
	}

	public void setUserProfilePicUrl(String pUserProfilePicUrl) {
		this.mUserProfilePicUrl = pUserProfilePicUrl;
	}

	public String getUserLocation() {
		return mUserLocation;
	}

	public void setUserLocation(String pUserLocation) {
		this.mUserLocation = pUserLocation;
	}

	public String getUserEmailid() {
		return mUserEmailid;
	}

	public void setUserEmailid(String pUserEmailid) {
		this.mUserEmailid = pUserEmailid;
	}

	public String getUserPhoneumber() {
		return mUserPhoneumber;
	}

	public void setUserPhoneumber(String pUserPhoneumber) {
		this.mUserPhoneumber = pUserPhoneumber;
	}
}
