/*
 * Sends the app-config request, converted by getEncryptedRequest, to the store REST client's
 * store-and-branch lookup; the result is not returned here.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AppConfigRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class HelpScreenUseCaseController implements HelpScreenUseCase {

    /**
     * Created in the constructor with no EventBus.
     */
    private StoreRestApiImpl mStoreRestApi;

    public HelpScreenUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getStoreIdAndBranchId(AppConfigRequest appConfigRequest) {
        mStoreRestApi.GetStoreAndBranchIdByAppId(appConfigRequest.getEncryptedRequest(appConfigRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
