/*
 * Encrypts a locality search request and sends it through a StoreRestApiImpl built without an
 * EventBus. The client field is final, so one client serves the controller for its whole lifetime.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.SearchRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class SearchLocalityUseCaseController implements SearchLocalityUseCase {

    private final StoreRestApiImpl mStoreRestApi;

    public SearchLocalityUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void searchLocality(final SearchRequest searchRequest) {


        mStoreRestApi.searchLocality(searchRequest.getEncryptedRequest(searchRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
