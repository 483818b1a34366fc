/*
 * Request body pairing a customer id with a sender chat id, both ints sent under CustomerId and
 * SenderChatId. Any field left unset goes out as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatIdRequest extends APIEncryptor<ChatIdRequest>{


    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("SenderChatId")
    private int SenderChatId;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getSenderChatId() {
        return SenderChatId;
    }

    public void setSenderChatId(int senderChatId) {
        SenderChatId = senderChatId;
    }
}
