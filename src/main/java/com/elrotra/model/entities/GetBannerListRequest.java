/*
 * Banner-list request with one @Expose store id sent under StoreId; as a primitive int it is sent
 * as 0 when never set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBannerListRequest extends APIEncryptor<GetBannerListRequest> {

	@Expose
	@SerializedName("StoreId")
	private int StoreId;

	public int getStoreId() {
		return StoreId;
	}

	public void setStoreId(int pStoreId) {
		this.StoreId = pStoreId;
	}


}
