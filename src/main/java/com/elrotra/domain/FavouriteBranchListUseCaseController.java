/*
 * Forwards favourite-branch list and removal calls to the store REST client. Removal builds its
 * request here from the two ids, while the list call takes a ready request. Both are converted
 * with getEncryptedRequest before sending.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.BranchAsFavoriteRequest;
import com.elrotra.model.entities.GetFavoriteBranchesRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class FavouriteBranchListUseCaseController implements FavouriteBranchListUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public FavouriteBranchListUseCaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    public FavouriteBranchListUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void removeBranchAsFavorite(int customerId, int branchId) {
        // The ids are not checked, so zero or negative values are sent as given, unlike the
        // share-link path, which skips non-positive ids.
        BranchAsFavoriteRequest branchAsFavoriteRequest = new BranchAsFavoriteRequest();
        branchAsFavoriteRequest.setCustomerId(customerId);
        branchAsFavoriteRequest.setBranchId(branchId);
        mStoreRestApi.removeBranchAsFavorite(branchAsFavoriteRequest.getEncryptedRequest(branchAsFavoriteRequest));
    }

    @Override
    public void getFavouriteBranchList(GetFavoriteBranchesRequest getFavoriteBranchesRequest) {
        mStoreRestApi.getFavouriteBranchList(getFavoriteBranchesRequest.getEncryptedRequest(getFavoriteBranchesRequest));
    }


    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
