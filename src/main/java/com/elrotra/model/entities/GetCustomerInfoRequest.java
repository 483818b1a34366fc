/*
 * Request that sends a customer id as a string under the lower-case key "customerId". It has a
 * setter only, so an unset id stays null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerInfoRequest extends APIEncryptor<GetCustomerInfoRequest> {

    @SerializedName("customerId")
    @Expose
    private String customerId;

    public void setCustomerId(String customerId){this.customerId = customerId;}
}
