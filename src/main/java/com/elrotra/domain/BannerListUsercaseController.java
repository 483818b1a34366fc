/*
 * Forwards banner, menu, template, logout and share-link calls to a StoreRestApiImpl built around
 * the EventBus given to the constructor. Most methods pass the caller's request through
 * getEncryptedRequest, while shareMyStore builds a GetShareLinkRequest itself.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetBannerListRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.GetStoreTemplateRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class BannerListUsercaseController implements BannerListUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public BannerListUsercaseController(EventBus eventBus) {
        this.mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    @Override
    public void getBannerList(GetBannerListRequest request) {
        mStoreRestApi.getBannerListing(request.getEncryptedRequest(request));
    }

    @Override
    public void shareMyStore(int respectiveId, String appId) {
        // A respectiveId of zero or less sends nothing and gives no signal back. For example, 7
        // builds a request with link type 1, respectiveId 7 and the given appId.
        if (respectiveId > 0) {
            GetShareLinkRequest request = new GetShareLinkRequest();
            // shareCatalog in CatalogProductUseCaseController uses type 2 instead and also sets a
            // branch id.
            request.setShareLinkType(1);
            request.setRespectiveId(respectiveId);
            request.setAppId(appId);
            mStoreRestApi.getShareLink(request.getEncryptedRequest(request));
        }

    }


    @Override
    public void logout(LogoutRequest request) {

        mStoreRestApi.logout(request.getEncryptedRequest(request));
    }

    @Override
    public void getMenu(GetMenuRequest request) {
        mStoreRestApi.getMenu(request.getEncryptedRequest(request));
    }

    @Override
    public void GetStoreTemplate(GetStoreTemplateRequest request) {
        mStoreRestApi.getStoreTemplate(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
