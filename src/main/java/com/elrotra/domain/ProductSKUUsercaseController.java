/*
 * Forwards product listing, banner, menu, share-link and logout calls to one StoreRestApiImpl
 * created with the caller's EventBus. Each request encrypts itself through getEncryptedRequest
 * before the client sees it. shareMyStore is the one method that builds its own request, and it
 * does so only when the branch id is positive.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetBannerListRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class ProductSKUUsercaseController implements ProductSKUUseCase {

    private StoreRestApiImpl mStoreRestApi;
    public ProductSKUUsercaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    @Override
    public void getProducts(final GetProductListingRequest dashboardListRequest) {

        mStoreRestApi.getProductListing(dashboardListRequest.getEncryptedRequest(dashboardListRequest));
    }

    @Override
    public void getBannerList(final GetBannerListRequest bannerListRequest) {
        // Banners go to the client's getBannerListing, which no other controller in this package
        // calls.
        mStoreRestApi.getBannerListing(bannerListRequest.getEncryptedRequest(bannerListRequest));
    }
    @Override
    public void shareMyStore(int branchId, String appId) {

        // For example, shareMyStore(12, appId) sends a type 1 link request with respective id 12,
        // while shareMyStore(0, appId) or a negative id sends nothing.
        if (branchId > 0) {
            GetShareLinkRequest getShareLinkRequest = new GetShareLinkRequest();
            getShareLinkRequest.setShareLinkType(1);
            getShareLinkRequest.setRespectiveId(branchId);
            getShareLinkRequest.setAppId(appId);
            mStoreRestApi.getShareLink(getShareLinkRequest.getEncryptedRequest(getShareLinkRequest));
        }
    }


    @Override
    public void logout(final LogoutRequest logoutRequest) {

        mStoreRestApi.logout(logoutRequest.getEncryptedRequest(logoutRequest));
    }
    @Override
    public void getMenu(GetMenuRequest menuRequest) {
        mStoreRestApi.getMenu(menuRequest.getEncryptedRequest(menuRequest));
    }
    @Override
    public boolean isWizardNeeded() {
        return false;
    }

}
