/*
 * Forgotten-password response with a single @Expose field, read from and written to the Message
 * key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse extends APIEncryptor<ForgetPasswordResponse> {

	@Expose
	@SerializedName("Message")
	private String Message;


	public void setMessage(String Message) {
		this.Message = Message;
	}


}
