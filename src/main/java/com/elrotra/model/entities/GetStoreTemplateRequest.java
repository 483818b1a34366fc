/*
 * Builds the request for a store's template, pairing a store id with a customer id under the JSON
 * keys StoreId and CustomerId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStoreTemplateRequest extends APIEncryptor<GetStoreTemplateRequest>{

	@SerializedName("StoreId")
	@Expose
	private int StoreId;
	/**
	 * Both ids are primitive ints, so an id that is never set goes out as 0.
	 */
	@SerializedName("CustomerId")
	@Expose
	private int CustomerId;

	public int getStoreId() {
		return StoreId;
	}

	public void setStoreId(int storeId) {
		StoreId = storeId;
	}

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

}
