/*
 * Sends the store-branches request, converted with getEncryptedRequest, through a store REST
 * client. The constructor used decides whether an EventBus is handed to that client.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class InitCatalogUseCaseController implements InitCatalogUseCase {

    private StoreRestApiImpl mStoreRestApi;

    /**
     * Passes the caller's EventBus on to the REST client.
     */
    public InitCatalogUseCaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    public InitCatalogUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getStoreBranches(GetStoreBranchesRequest getStoreBranchesRequest) {
        mStoreRestApi.getStoreBranches(getStoreBranchesRequest.getEncryptedRequest(getStoreBranchesRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
