/*
 * Receives a store's name, which Gson reads from the lowercase JSON key storename.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class GetStoreNameResponse {
	@SerializedName(value="storename")
	private String storeName;

	public String getStoreName() {
		return storeName;
	}
	

}
