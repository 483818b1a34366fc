/*
 * Sends product listing, menu and wishlist requests through one StoreRestApiImpl built with the
 * caller's EventBus, after each request encrypts itself with getEncryptedRequest. No method checks
 * its input, so a null request throws a NullPointerException at the getEncryptedRequest call
 * before the client is reached.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class ProductListingUsercaseController implements ProductListingUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public ProductListingUsercaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    @Override
    public void getProducts(final GetProductListingRequest dashboardListRequest) {

        mStoreRestApi.getProductListing(dashboardListRequest.getEncryptedRequest(dashboardListRequest));
    }

    @Override
    public void getMenu(final GetMenuRequest menuRequest) {

        mStoreRestApi.getMenu(menuRequest.getEncryptedRequest(menuRequest));
    }
    @Override
    public void addRemoveWishlist(final AddRemoveWishlistRequest request) {

        // ProductUseCaseController uses the same client call for its wishlist changes.
        mStoreRestApi.addRemoveToWishlist(request.getEncryptedRequest(request));
    }


    @Override
    public boolean isWizardNeeded() {
        return false;
    }

}
