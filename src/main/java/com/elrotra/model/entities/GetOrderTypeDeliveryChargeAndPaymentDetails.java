/*
 * Request body that sends a store id and an order total under the JSON keys StoreId and
 * OrderTotal; it has setters only, and fields never set are serialized as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderTypeDeliveryChargeAndPaymentDetails extends APIEncryptor<GetOrderTypeDeliveryChargeAndPaymentDetails> {

    @SerializedName("StoreId")
    @Expose
    int storeId;
    @SerializedName("OrderTotal")
    @Expose
    double orderTotal;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }
}
