/*
 * Encrypts a return status request and sends it through a StoreRestApiImpl built with the caller's
 * EventBus. OrderHistoryDetailUseCaseController.getReturnOrder makes the same client call.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class ReturnStatusUseCaseController implements ReturnStatusUseCase {
    private StoreRestApiImpl mStoreRestApi;


    public ReturnStatusUseCaseController(EventBus eventBus) {

        mStoreRestApi = new StoreRestApiImpl(eventBus);

    }

    @Override
    public void getReturnStatus(final GetReturnStatusRequest returnStatusRequest) {
        mStoreRestApi.getReturnStatus(returnStatusRequest.getEncryptedRequest(returnStatusRequest));

    }


    @Override
    public boolean isWizardNeeded() {
        return false;
    }


}
