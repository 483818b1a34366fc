/*
 * Forwards branch searches to a StoreRestApiImpl held in a final field, so the client cannot be
 * swapped after construction. Each request goes out in its getEncryptedRequest form.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.BranchSearchRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class BranchSearchUseCaseController implements BranchSearchUseCase {

    private static final String TAG = BranchSearchUseCaseController.class.getSimpleName();
    private final StoreRestApiImpl mStoreRestApi;

    public BranchSearchUseCaseController() {
        this.mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void searchBranch(BranchSearchRequest request) {
        mStoreRestApi.searchBranch(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
