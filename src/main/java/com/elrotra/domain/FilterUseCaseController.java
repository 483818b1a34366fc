/*
 * Builds a categories request from the customer and city ids and sends it, converted by
 * getEncryptedRequest, through a store REST client made without an EventBus.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetCategoriesRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class FilterUseCaseController implements FilterUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public FilterUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getCategories(int customerId, int cityId) {
        // Ids are copied in unchecked, so any int, including zero, is sent.
        GetCategoriesRequest getCategoriesRequest = new GetCategoriesRequest();
        getCategoriesRequest.setCustomerId(customerId);
        getCategoriesRequest.setCityId(cityId);
        mStoreRestApi.getCategories(getCategoriesRequest.getEncryptedRequest(getCategoriesRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
