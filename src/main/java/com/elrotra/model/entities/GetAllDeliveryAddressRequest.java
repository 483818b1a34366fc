/*
 * Request for a customer's delivery addresses, sent with LastSyncDate and CustomerId keys. Both
 * fields are public strings, so they can be set directly as well as through the setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllDeliveryAddressRequest extends APIEncryptor<GetAllDeliveryAddressRequest> {

    @SerializedName("LastSyncDate")
    @Expose
    public String lastSyncDate;
    @SerializedName("CustomerId")
    @Expose
    public String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

}
