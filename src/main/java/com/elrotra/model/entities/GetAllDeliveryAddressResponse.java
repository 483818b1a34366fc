/*
 * Response wrapper whose address list is read from the ResponseJson key. The list stays null if
 * that key is absent, and the getter hands back the stored list itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllDeliveryAddressResponse {

    @SerializedName("ResponseJson")
    @Expose
    public List<DeliveryAddressInfo> deliveryAddressList;

    public List<DeliveryAddressInfo> getDeliveryAddressList() {
        return deliveryAddressList;
    }

    public void setDeliveryAddressList(List<DeliveryAddressInfo> deliveryAddressList) {
        this.deliveryAddressList = deliveryAddressList;
    }


}
