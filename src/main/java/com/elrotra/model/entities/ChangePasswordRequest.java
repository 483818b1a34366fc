/*
 * Bundles the customer's id, user name and old and new passwords for a password change; Gson
 * serializes them under the keys in @SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to change a logged-in customer's password.
 */
public class ChangePasswordRequest extends APIEncryptor<ChangePasswordRequest> {
    @Expose
    @SerializedName("CustomerId")
    private int CustomerId;
    @Expose
    @SerializedName("UserName")
    private String UserName;
    /**
     * Both passwords are kept and sent as the plain Strings given, and this class does no hashing
     * or checking of them. A null password is dropped from the JSON unless the Gson instance
     * serializes nulls.
     */
    @Expose
    @SerializedName("OldPassword")
    private String OldPassword;
    @Expose
    @SerializedName("NewPassword")
    private String NewPassword;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
