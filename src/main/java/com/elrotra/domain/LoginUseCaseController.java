/*
 * Routes login-screen requests to a user REST client, converting each with its own
 * getEncryptedRequest before the call. The optional EventBus constructor argument is passed
 * straight to that client.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.UserRestApiImpl;

import de.greenrobot.event.EventBus;

public class LoginUseCaseController implements LoginUseCase {


    private UserRestApiImpl mLoginRestApi;

    public LoginUseCaseController(EventBus eventBus) {
        mLoginRestApi = new UserRestApiImpl(eventBus);
    }

    public LoginUseCaseController() {
        mLoginRestApi = new UserRestApiImpl();
    }

    @Override
    public void doManualLogin(CustomerLoginRequest loginRequest) {
        // Same call name as in the home-screen controller, but made on the user client rather than
        // the store client.
        mLoginRestApi.doManual(loginRequest.getEncryptedRequest(loginRequest));
    }

    @Override
    public void doFBLogin(SocialFacebookLoginRequest fbRequest) {
        // Both social logins share doSocialLogin, so the request class alone carries which
        // provider is meant.
        mLoginRestApi.doSocialLogin(fbRequest.getEncryptedRequest(fbRequest));
    }

    @Override
    public void doGoogleLogin(SocialGooglePlusLoginRequest gRequest) {
        mLoginRestApi.doSocialLogin(gRequest.getEncryptedRequest(gRequest));
    }

    @Override
    public void doCountryCode(GetCountriesRequest getCountriesRequest) {
        mLoginRestApi.getCountryCode(getCountriesRequest.getEncryptedRequest(getCountriesRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
