/*
 * Sends login and branch-list requests to a StoreRestApiImpl it creates, each after
 * getEncryptedRequest. Both social logins share one rest method, doSocialLogin, so at this layer
 * only the request type tells them apart.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class BranchListUseCaseController implements BranchListUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public BranchListUseCaseController() {
        this.mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void doManualLogin(CustomerLoginRequest request) {
        // Credential login goes to doManual, not doSocialLogin.
        mStoreRestApi.doManual(request.getEncryptedRequest(request));
    }

    @Override
    public void doFBLogin(SocialFacebookLoginRequest request) {
        // The extra parentheses around request change nothing.
        mStoreRestApi.doSocialLogin(request.getEncryptedRequest((request)));

    }

    @Override
    public void doGoogleLogin(SocialGooglePlusLoginRequest request) {
        mStoreRestApi.doSocialLogin(request.getEncryptedRequest(request));
    }

    @Override
    public void getStoreBranches(GetStoreBranchesRequest request) {
        mStoreRestApi.getStoreBranches(request.getEncryptedRequest(request));

    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
