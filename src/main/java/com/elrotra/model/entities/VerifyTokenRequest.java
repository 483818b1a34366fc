/*
 * Serialized with the keys EmailId and Token, and the rest of its behaviour is inherited from
 * APIEncryptor, parameterized on this class.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request that checks the token mailed for a password reset.
 */
public class VerifyTokenRequest extends APIEncryptor<VerifyTokenRequest> {
    @Expose
    @SerializedName("EmailId")
    private String EmailId;
    /**
     * Both values go out exactly as set, with no trimming or validation here.
     */
    @Expose
    @SerializedName("Token")
    private String Token;

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
