/*
 * Routes menu loading, store share links and logout through one StoreRestApiImpl. Each incoming
 * request is encrypted by its own getEncryptedRequest, while the share-link request is assembled
 * here from the branch id and app id.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class ProductCatagoryUsercaseController implements ProductCatagoryUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public ProductCatagoryUsercaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }
    /**
     * Passes loginFromCart on to the client's two-argument constructor, which decides what the
     * flag changes.
     */
    public ProductCatagoryUsercaseController(EventBus eventBus,boolean loginFromCart) {
        mStoreRestApi = new StoreRestApiImpl(eventBus,loginFromCart);
    }

    @Override
    public void getMenu(final GetMenuRequest menuRequest) {

        mStoreRestApi.getMenu(menuRequest.getEncryptedRequest(menuRequest));
    }

    @Override
    public void shareMyStore(int branchId, String appId) {

        // A branch id of zero or less sends nothing. Otherwise the link type is fixed at 1 and the
        // branch id goes in as the respective id; for example, branchId 4 yields respective id 4.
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
    public boolean isWizardNeeded() {
        return false;
    }

}
