/*
 * Declares fetching all delivery addresses and adding or updating one, each driven by its own
 * request object, as a use case.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AddUpdateDeliveryAddressRequest;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;

public interface DeliveryAddressUseCase extends Usecase {
    void getDeliveryAddress(GetAllDeliveryAddressRequest getAllDeliveryAddressRequest);

    void addUpdateDeliveryAddress(AddUpdateDeliveryAddressRequest addUpdateDeliveryAddressRequest);
}
