/*
 * Holds a single integer delivery charge read from "DeliveryCharge". A reply without the key reads
 * as 0, so a missing charge and a zero charge look the same.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliveryChargesResponse {

    @SerializedName("DeliveryCharge")
    @Expose
    private int DeliveryCharge;

    public int getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }
}
