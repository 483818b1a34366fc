/*
 * Backs catalog and product calls with one StoreRestApiImpl built around the caller's EventBus.
 * Calls that take a request object pass its getEncryptedRequest form straight through. Calls that
 * take ids first build a BranchAsFavoriteRequest or a GetShareLinkRequest.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AppConfigRequest;
import com.elrotra.model.entities.BranchAsFavoriteRequest;
import com.elrotra.model.entities.GetCatalogProductsRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.ProductSearchRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class CatalogProductUseCaseController implements CatalogProductUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public CatalogProductUseCaseController(EventBus eventBus) {
        this.mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

    @Override
    public void getCatalogProducts(GetCatalogProductsRequest request) {
        mStoreRestApi.getCatalogProducts(request.getEncryptedRequest(request));
    }

    /**
     * This method is public but not part of CatalogProductUseCase, so callers reach it only
     * through a CatalogProductUseCaseController reference.
     */
    public void getProductSearch(ProductSearchRequest request) {
        mStoreRestApi.getProductSearch(request.getEncryptedRequest(request));
    }

    @Override
    public void addBranchAsFavorite(int userId, int branchId) {
        // userId is written as the customer id; for example, 42 and 3 give customer 42 and branch
        // 3.
        BranchAsFavoriteRequest request = new BranchAsFavoriteRequest();
        request.setCustomerId(userId);
        request.setBranchId(branchId);
        mStoreRestApi.addBranchAsFavorite(request.getEncryptedRequest(request));
    }

    @Override
    public void removeBranchAsFavorite(int userId, int branchId) {
        // The request is built the same way as for adding; only the rest method differs.
        BranchAsFavoriteRequest request = new BranchAsFavoriteRequest();
        request.setCustomerId(userId);
        request.setBranchId(branchId);
        mStoreRestApi.removeBranchAsFavorite(request.getEncryptedRequest(request));
    }

    @Override
    public void shareCatalog(int branchId, int respectiveId, String appId) {
        // Nothing is sent unless respectiveId is above zero. branchId is not checked, so 0 is sent
        // as is. For example, branchId 4 and respectiveId 9 send link type 2 with both ids and the
        // appId.
        if (respectiveId > 0) {
            GetShareLinkRequest request = new GetShareLinkRequest();
            request.setShareLinkType(2);
            request.setRespectiveId(respectiveId);
            request.setBranchId(branchId);
            request.setAppId(appId);
            mStoreRestApi.getShareLink(request.getEncryptedRequest(request));
        }

    }

    @Override
    public void shareMyStore(int respectiveId, String appId) {
        // This matches shareMyStore in BannerListUsercaseController: link type 1, no branch id
        // set, and nothing sent for a respectiveId of 0 or below.
        if (respectiveId > 0) {
            GetShareLinkRequest request = new GetShareLinkRequest();
            request.setShareLinkType(1);
            request.setRespectiveId(respectiveId);
            request.setAppId(appId);
            mStoreRestApi.getShareLink(request.getEncryptedRequest(request));
        }

    }

    @Override
    public void getStoreIdAndBranchId(AppConfigRequest request) {
        // The rest method name starts with a capital letter, GetStoreAndBranchIdByAppId.
        mStoreRestApi.GetStoreAndBranchIdByAppId(request.getEncryptedRequest(request));
    }

    @Override
    public void getProducts(GetProductListingRequest request) {
        mStoreRestApi.getProductListing(request.getEncryptedRequest(request));
    }

    @Override
    public void addRemoveWishlist(AddRemoveWishlistRequest request) {
        mStoreRestApi.addRemoveToWishlist(request.getEncryptedRequest(request));
    }
    @Override
    public void logout(LogoutRequest request) {

        mStoreRestApi.logout(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
