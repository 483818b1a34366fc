/*
 * Routes home-screen login and logout to a store REST client, converting each request with
 * getEncryptedRequest before the call.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class HomeScreenUseCaseController implements HomeScreenUseCase {


    private StoreRestApiImpl mStoreRestApi;

    public HomeScreenUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void doManualLogin(CustomerLoginRequest loginRequest) {
        mStoreRestApi.doManual(loginRequest.getEncryptedRequest(loginRequest));
    }

    @Override
    public void doFBLogin(SocialFacebookLoginRequest fbRequest) {
        // Facebook and Google requests both end in the same doSocialLogin call. Only the request
        // type, and so what it serialises, tells them apart.
        mStoreRestApi.doSocialLogin(fbRequest.getEncryptedRequest(fbRequest));
    }

    @Override
    public void doGoogleLogin(SocialGooglePlusLoginRequest gRequest) {
        mStoreRestApi.doSocialLogin(gRequest.getEncryptedRequest(gRequest));
    }

    @Override
    public void logout(LogoutRequest request) {
        // Logout goes through the store client here, while the dashboard sends it through the
        // merchant client.
        mStoreRestApi.logout(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
