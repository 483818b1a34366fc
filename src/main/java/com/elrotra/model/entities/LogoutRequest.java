/*
 * Carries the data sent on logout: the customer id, a device id and a token id, under the keys
 * CustomerId, DeviceId and TokenId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest extends APIEncryptor<LogoutRequest>{

	@Expose
	@SerializedName(value = "CustomerId")
	private int customerId;
	@Expose
	@SerializedName(value = "DeviceId")
	private String deviceId;
	/**
	 * String fields that are never set stay null. Gson leaves null fields out of its output unless
	 * serializeNulls is turned on.
	 */
	@Expose
	@SerializedName(value = "TokenId")
	private String tokenId;

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

}
