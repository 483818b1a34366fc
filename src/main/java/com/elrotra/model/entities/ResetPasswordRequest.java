/*
 * Request body with an email id, a token, a new password and an app id, each bound to its JSON
 * key. It offers setters plus one getter for AppId, and extends APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents request model for Reset Password API.
 */
public class ResetPasswordRequest extends APIEncryptor<ResetPasswordRequest> {

    @Expose
    @SerializedName("EmailId")
    private String EmailId;

    @Expose
    @SerializedName("Token")
    private String Token;

    @Expose
    @SerializedName("NewPassword")
    private String NewPassword;

    @Expose
    @SerializedName("AppId")
    private String AppId;

    public ResetPasswordRequest(){}

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
    
    
    /**
     * Builds a request filled with dummy data.
     */
	public static ResetPasswordRequest getModelWithDummyData() {
		// Sets the email, token and new password to fixed strings but leaves AppId null, so Gson
		// by default omits that key when writing this request.
		ResetPasswordRequest mRequest = new ResetPasswordRequest();
		mRequest.setEmailId("testuser@mail.example");
		mRequest.setToken("989889");
		mRequest.setNewPassword("123456");
		return mRequest;
    }
}
