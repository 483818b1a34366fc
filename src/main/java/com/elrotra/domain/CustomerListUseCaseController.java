/*
 * Forwards customer-list and customer-message requests to the merchant REST client, converting
 * each request with its own getEncryptedRequest before the call. Both methods return nothing, so
 * results come back only through that client.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.FilterCustomerRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class CustomerListUseCaseController implements CustomerListUseCase {

    private MerchantRestApiImpl mRestApi;
    private String TAG = OrderListUseCaseController.class.getName();

    public CustomerListUseCaseController() {
        mRestApi = new MerchantRestApiImpl();
    }

    /**
     * Passes the given EventBus to the merchant REST client instead of building the client without
     * one.
     */
    public CustomerListUseCaseController(EventBus eventBus) {
        mRestApi = new MerchantRestApiImpl(eventBus);
    }


    @Override
    public void getCustomerList(CustomerListRequest request) {
        mRestApi.getCustomerList(request.getEncryptedRequest(request));
    }

    @Override
    public void sendMessage(FilterCustomerRequest request) {
        mRestApi.sendMessageToCustomer(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
