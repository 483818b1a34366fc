/*
 * Holds a store's details and its list of branches, as read from a JSON response by Gson. Gson
 * fills the private fields through the @SerializedName keys, not through the setters. Each branch
 * is a StoreBranches object with address, contact, coordinates and an id. The getters and setters
 * only return and store field values with no checks, so callers must handle null strings and a
 * null branch list when keys are missing. @Expose marks every field, which matters only when the
 * Gson instance is built to exclude fields that lack it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStoreBranchesResponse {

	@SerializedName("IsPrivate")
	@Expose
	private boolean IsPrivate;
	@SerializedName("StoreId")
	@Expose
	private int StoreId;
	@SerializedName("StoreImage")
	@Expose
	private String StoreImage;
	@SerializedName("StoreName")
	@Expose
	private String StoreName;
	/**
	 * The JSON key is Branches, while the Java name is objStoreBranches. Gson leaves this field
	 * null, not empty, when the key is absent, so callers of getObjStoreBranches must check for
	 * null before iterating.
	 */
	@SerializedName("Branches")
	@Expose
	private ArrayList<StoreBranches> objStoreBranches;
	
	

	public void setObjStoreBranches(ArrayList<StoreBranches> objStoreBranches) {
		this.objStoreBranches = objStoreBranches;
	}


	public void setPrivate(boolean isPrivate) {
		IsPrivate = isPrivate;
	}



	public void setStoreId(int storeId) {
		StoreId = storeId;
	}

	public void setStoreImage(String storeImage) {
		StoreImage = storeImage;
	}


	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public ArrayList<StoreBranches> getObjStoreBranches() {
		return objStoreBranches;
	}

	/**
	 * Reads the IsPrivate field, which stays false when the key is missing.
	 */
	public boolean isPrivate() {
		return IsPrivate;
	}
	

	public int getStoreId() {
		return StoreId;
	}

	public String getStoreImage() {
		return StoreImage;
	}



	public String getStoreName() {
		return StoreName;
	}


	/**
	 * Static nested, so Gson can build each list element without an outer GetStoreBranchesResponse
	 * instance. Its fields map one to one to the keys of each entry under Branches.
	 */
	public static class StoreBranches
	{
		  	@SerializedName("Address1")
		    @Expose
		  	private String Address1;
		  	@SerializedName("Address2")
		    @Expose
		  	private String Address2;
		  	/**
		  	 * Latitude and longitude are primitive doubles, so a missing key leaves 0.0 rather
		  	 * than null, and that cannot be told apart from a real zero coordinate.
		  	 */
		  	@SerializedName("Latitude")
		    @Expose
		  	private double latitude;
		  	@SerializedName("Longitude")
		    @Expose
		  	private double longitude;
		  	@SerializedName("City")
		    @Expose
		  	private String City;
		  	@SerializedName("ContactNumber")
		    @Expose
		  	private String ContactNumber;
		  	@SerializedName("Country")
		    @Expose
		  	private String Country;
		  	/**
		  	 * A primitive int, so it reads as 0 when the key is absent.
		  	 */
		  	@SerializedName("BranchId")
		    @Expose
		  	private int branchId;
		  	@SerializedName("BranchAreaName")
		    @Expose
		  	private String branchAreaName;
		  	@SerializedName("PostalCode")
		    @Expose
		  	private String PostalCode;
		  	@SerializedName("State")
		    @Expose
		  	private String State;
		    
			public void setLatitude(double latitude) {
				this.latitude = latitude;
			}
			public void setLongitude(double longitude) {
				this.longitude = longitude;
			}
			public void setBranchAreaName(String branchAreaName) {
				this.branchAreaName = branchAreaName;
			}
			public String getAddress1() {
				return Address1;
			}
			public void setAddress1(String address1) {
				Address1 = address1;
			}
			public String getAddress2() {
				return Address2;
			}
			public void setAddress2(String address2) {
				Address2 = address2;
			}
			public String getCity() {
				return City;
			}
			public void setCity(String city) {
				City = city;
			}
			public String getContactNumber() {
				return ContactNumber;
			}
			public void setContactNumber(String contactNumber) {
				ContactNumber = contactNumber;
			}
			public String getCountry() {
				return Country;
			}
			public void setCountry(String country) {
				Country = country;
			}
			public String getPostalCode() {
				return PostalCode;
			}
			public void setPostalCode(String postalCode) {
				PostalCode = postalCode;
			}
			public String getState() {
				return State;
			}
			public void setState(String state) {
				State = state;
			}
			public double getLatitude() {
				return latitude;
			}
			public double getLongitude() {
				return longitude;
			}
			public int getBranchId() {
				return branchId;
			}
			public String getBranchAreaName() {
				return branchAreaName;
			}
			public void setBranchId(int branchId) {
				this.branchId = branchId;
			}



		
	}

}
