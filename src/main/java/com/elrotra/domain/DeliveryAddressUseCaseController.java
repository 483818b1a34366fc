/*
 * Forwards delivery-address list and add/update requests to a user REST client created with the
 * controller. Every call converts its request through getEncryptedRequest before sending. Nothing
 * is returned, so results arrive only through the REST client.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddUpdateDeliveryAddressRequest;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;
import com.elrotra.model.rest.UserRestApiImpl;

/**
 * Sends delivery-address requests through the user REST API, logging the encrypted payload
 * first, and the plain one too for the address-list request.
 */
public class DeliveryAddressUseCaseController implements DeliveryAddressUseCase {
    private String TAG = DeliveryAddressUseCaseController.class.getName();
    /**
     * Built at field initialisation with no EventBus argument, unlike the controllers that accept
     * one.
     */
    private UserRestApiImpl mUserRestApiImpl = new UserRestApiImpl();

    @Override
    public void getDeliveryAddress(GetAllDeliveryAddressRequest getAllDeliveryAddressRequest) {
        AppLog.i(TAG, "Model: " + ModelApp.getGsonWithExpose().toJson(getAllDeliveryAddressRequest));
        // getEncryptedRequest is called once for this log line and again for the real call, so the
        // conversion runs twice per request.
        AppLog.i(TAG, "Encry: " + getAllDeliveryAddressRequest.getEncryptedRequest(getAllDeliveryAddressRequest).toString());
        mUserRestApiImpl.getDeliveryAddress(getAllDeliveryAddressRequest.getEncryptedRequest(getAllDeliveryAddressRequest));
    }

    @Override
    public void addUpdateDeliveryAddress(AddUpdateDeliveryAddressRequest addUpdateDeliveryAddressRequest) {
        AppLog.i(TAG, "Encry: " + addUpdateDeliveryAddressRequest.getEncryptedRequest(addUpdateDeliveryAddressRequest).toString());
        mUserRestApiImpl.getAddUpdateDeliveryAdress(addUpdateDeliveryAddressRequest.getEncryptedRequest(addUpdateDeliveryAddressRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
