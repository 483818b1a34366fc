/*
 * Forwards statistics requests, in encrypted form, to a MerchantRestApiImpl chosen at
 * construction.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetStatasticsRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class StatasticsUseCaseController implements StatasticsUseCase {

    private String TAG = OrderListUseCaseController.class.getName();

    private MerchantRestApiImpl mRestApi;

    public StatasticsUseCaseController(EventBus eventBus) {
        mRestApi = new MerchantRestApiImpl(eventBus);
    }

    /**
     * Builds the REST layer without an EventBus, unlike the constructor above.
     */
    public StatasticsUseCaseController() {
        mRestApi = new MerchantRestApiImpl();
    }


    @Override
    public void getStatastics(GetStatasticsRequest getStatasticsRequest) {
        // A null request throws NullPointerException here, because it is dereferenced before the
        // REST call.
        mRestApi.getStatastics(getStatasticsRequest.getEncryptedRequest(getStatasticsRequest));

    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
