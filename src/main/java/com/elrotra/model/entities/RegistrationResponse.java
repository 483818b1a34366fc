/*
 * Holds the CustomerId read from JSON as an int, which defaults to 0 when the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

	@Expose
	@SerializedName("CustomerId")
	private int CustomerId;
}
