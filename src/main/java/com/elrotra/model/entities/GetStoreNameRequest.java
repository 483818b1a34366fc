/*
 * Carries the store id sent to ask for a store's name, written under the JSON key storeId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class GetStoreNameRequest {
    
	@SerializedName(value="storeId")
    private int storeId;

	
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	
}
