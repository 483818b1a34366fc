/*
 * Request wrapper holding one DeliveryAddressInfo for adding or updating a delivery address, sent
 * through the inherited APIEncryptor methods.
 */
package com.elrotra.model.entities;

public class AddUpdateDeliveryAddressRequest extends APIEncryptor<AddUpdateDeliveryAddressRequest> {
    private DeliveryAddressInfo info;

    public DeliveryAddressInfo getInfo() {
        return info;
    }

    public void setInfo(DeliveryAddressInfo info) {
        this.info = info;
    }
}
