/*
 * Routes login, product detail, share-link and wishlist calls through one StoreRestApiImpl. The
 * client is made with its no-argument constructor, so no EventBus is supplied here. Each request
 * encrypts itself through getEncryptedRequest, both social logins end in the same doSocialLogin
 * call, and shareProduct builds its request from its arguments.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class ProductUseCaseController implements ProductUseCase {
    private StoreRestApiImpl mStoreRestApi;

    public ProductUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    // Start ManualLogin
    public void doManualLogin(final CustomerLoginRequest customerLoginRequest) {
        mStoreRestApi.doManual(customerLoginRequest.getEncryptedRequest(customerLoginRequest));
    }

    // End ManualLogin
    // Start FB Login
    @Override
    public void doFBLogin(final SocialFacebookLoginRequest loginRequest) {
        // The Facebook and Google Plus requests differ only in type; both are encrypted and sent
        // through doSocialLogin.
        mStoreRestApi.doSocialLogin(loginRequest.getEncryptedRequest(loginRequest));
    }
    // Start GooglePlus Login

    @Override
    public void doGoogleLogin(final SocialGooglePlusLoginRequest socialGooglePlusLoginRequest) {
        mStoreRestApi.doSocialLogin(socialGooglePlusLoginRequest.getEncryptedRequest(socialGooglePlusLoginRequest));
    }
    // End GooglePlus Login

    // Start product detail
    @Override
    public void getProduct(GetProductInfoRequest getProductInfoRequest) {
        mStoreRestApi.getProduct(getProductInfoRequest.getEncryptedRequest(getProductInfoRequest));
    }
    // End product Detail

    @Override
    public void shareProduct(int branchId, int productId,String appId, int shareAbleType) {

        // Only the product id is checked. shareProduct(0, 9, appId, t) still sends a request with
        // respective id 9 and branch id 0, while a product id of 0 or less sends nothing.
        if (productId > 0) {
            GetShareLinkRequest getShareLinkRequest = new GetShareLinkRequest();
            // Unlike the store share calls, the link type here comes from the caller, and the
            // branch id is set separately from the respective id.
            getShareLinkRequest.setShareLinkType(shareAbleType);
            getShareLinkRequest.setRespectiveId(productId);
            getShareLinkRequest.setBranchId(branchId);
            getShareLinkRequest.setAppId(appId);
            mStoreRestApi.getShareLink(getShareLinkRequest.getEncryptedRequest(getShareLinkRequest));
        }
    }
    @Override
    // Wishlist
    public void addRemoveWishlist(AddRemoveWishlistRequest addRemoveWishlistRequest) {
        mStoreRestApi.addRemoveToWishlist(addRemoveWishlistRequest.getEncryptedRequest(addRemoveWishlistRequest));
    }
    // Wishlist
    @Override
    public boolean isWizardNeeded() {
        return false;
    }



}
