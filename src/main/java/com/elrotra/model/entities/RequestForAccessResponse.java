/*
 * Holds the Message text from a JSON reply, readable only through getMessage and null when the key
 * is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestForAccessResponse {

	@Expose
	@SerializedName("Message")
	private String message;

	public String getMessage() {
		return message;
	}
}
