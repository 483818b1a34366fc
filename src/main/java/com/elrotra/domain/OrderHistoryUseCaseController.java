/*
 * Sends an order history request, encrypted by the request itself, through a StoreRestApiImpl
 * built with the EventBus given to the constructor. Nothing is returned to the caller.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class OrderHistoryUseCaseController implements OrderHistoryUseCase {
    private StoreRestApiImpl mStoreRestApi;


    public OrderHistoryUseCaseController(EventBus eventBus) {

        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    @Override
    public void getOrderHistoryList(final GetOrderHistoryRequest dashboardListRequest) {
        mStoreRestApi.getOrderHistory(dashboardListRequest.getEncryptedRequest(dashboardListRequest));

    }


    @Override
    public boolean isWizardNeeded() {
        return false;
    }


}
