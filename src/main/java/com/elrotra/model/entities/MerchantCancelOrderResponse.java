/*
 * Holds the result of a merchant cancelling an order: a message and the receiver's chat id, read
 * from the keys Message and ReceiverChatId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantCancelOrderResponse extends APIEncryptor<MerchantCancelOrderResponse>{
	/**
	 * A primitive int, so it is 0 when the key is missing.
	 */
	@SerializedName("ReceiverChatId")
	@Expose
	private int ReceiverChatId;
	
	@SerializedName("Message")
	@Expose
	private String Message;
	
	
	public int getReceiverChatId() {
		return ReceiverChatId;
	}
	public void setReceiverChatId(int receiverChatId) {
		ReceiverChatId = receiverChatId;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
}
