/*
 * Sends address-list requests and address add/update data to the user REST client, each converted
 * by its own getEncryptedRequest. The add/update path sends the DeliveryAddressInfo itself rather
 * than a dedicated request wrapper.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;
import com.elrotra.model.rest.UserRestApiImpl;

/**
 * Sends delivery-address requests through the user REST API and logs the encrypted form before
 * each call; only the address-list request is also logged in plain form.
 */
public class DeliveryAddress_Edit_AddUseCaseController implements DeliveryAddress_Edit_AddUseCase {
    private String TAG = DeliveryAddress_Edit_AddUseCaseController.class.getName();
    /**
     * One REST client per controller, created without an EventBus.
     */
    private UserRestApiImpl mUserRestApiImpl = new UserRestApiImpl();

    @Override
    public void getDeliveryAddress(GetAllDeliveryAddressRequest getAllDeliveryAddressRequest) {
        AppLog.i(TAG, "Model: " + ModelApp.getGsonWithExpose().toJson(getAllDeliveryAddressRequest));
        AppLog.i(TAG, "Encry: " + getAllDeliveryAddressRequest.getEncryptedRequest(getAllDeliveryAddressRequest).toString());
        mUserRestApiImpl.getDeliveryAddress(getAllDeliveryAddressRequest.getEncryptedRequest(getAllDeliveryAddressRequest));
    }

    @Override
    public void addUpdateDeliveryAddress(DeliveryAddressInfo deliveryAddressInfo) {
        // The address info object converts itself, so whatever fields it carries go into the
        // request. The conversion runs twice, once for the log and once for the call.
        AppLog.i(TAG, "Encry: " + deliveryAddressInfo.getEncryptedRequest(deliveryAddressInfo).toString());
        mUserRestApiImpl.getAddUpdateDeliveryAdress(deliveryAddressInfo.getEncryptedRequest(deliveryAddressInfo));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
