/*
 * Receives the new customer's id as a String, while requests such as ChangePasswordRequest take an
 * int id, so callers must parse it first.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a registration: the new customer's id.
 */
public class CustomerRegistrationResponse {
    @Expose
    @SerializedName("CustomerId")
    private String CustomerId;

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }
}
