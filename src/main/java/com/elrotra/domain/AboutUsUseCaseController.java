/*
 * Forwards about-us requests to a StoreRestApiImpl it creates itself, passing the form that
 * getEncryptedRequest returns rather than the request object.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AboutUsRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class AboutUsUseCaseController implements AboutUsUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public AboutUsUseCaseController() {
        this.mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getAboutUsDetails(AboutUsRequest request) {
        // The method returns void, so the caller gets no result back from this call.
        mStoreRestApi.getAboutUsDetails(request.getEncryptedRequest(request));

    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
