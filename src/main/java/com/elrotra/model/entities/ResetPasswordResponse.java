package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents response model for Reset Password API.
 */
public class ResetPasswordResponse extends APIEncryptor<ResetPasswordResponse> {

    /**
     * Only a setter exists, so nothing in this class exposes the message for reading.
     */
    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * A no-argument constructor for creating an instance before its fields are set.
     */
    public ResetPasswordResponse(){}

    public void setMessage(String message) {
        Message = message;
    }

}
