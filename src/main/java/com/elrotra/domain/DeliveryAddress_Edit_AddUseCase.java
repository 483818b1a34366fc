/*
 * Declares the delivery-address use case for the edit and add screens. Unlike
 * DeliveryAddressUseCase, its add/update call takes a DeliveryAddressInfo directly.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;

public interface DeliveryAddress_Edit_AddUseCase extends Usecase {
    void getDeliveryAddress(GetAllDeliveryAddressRequest getAllDeliveryAddressRequest);

    void addUpdateDeliveryAddress(DeliveryAddressInfo deliveryAddressInfo);
}
