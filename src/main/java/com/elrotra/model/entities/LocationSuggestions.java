/*
 * Holds one location suggestion from a JSON response: its display text, the city and area ids it
 * refers to, and whether stores exist there.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSuggestions extends APIDecryptor{
    
	@Expose
	@SerializedName(value = "CityId")
	private int cityId;
	@Expose
	@SerializedName(value = "AreaId")
	private int areaId;
    @Expose
	@SerializedName(value = "Text")
	private String suggestionText;
    /**
     * Read through hasStores(). It stays false if the key is absent.
     */
    @Expose
	@SerializedName(value = "HasStores")
	private boolean hasStores;
	
	public int getAreaId() {
		return areaId;
	}
	public int getCityId() {
		return cityId;
	}
	public String getSuggestionText() {
		return suggestionText;
	}
	public boolean hasStores() {
		return hasStores;
	}

	
	
	

	

}
