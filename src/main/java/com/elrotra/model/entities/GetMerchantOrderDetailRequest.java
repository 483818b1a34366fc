/*
 * Request body with a single order reference string under the JSON key OrderReferenceNumber, typed
 * as APIEncryptor of itself; the value is stored as given, with no validation.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMerchantOrderDetailRequest extends APIEncryptor<GetMerchantOrderDetailRequest> {
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String OrderReferenceNumber;

    public String getOrderReferenceNumber() {
        return OrderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        OrderReferenceNumber = orderReferenceNumber;
    }
}
