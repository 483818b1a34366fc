/*
 * Sends the countries request, converted with getEncryptedRequest, to a user REST client built in
 * the constructor without an EventBus. It repeats LoginUseCaseController's country-code call.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.rest.UserRestApiImpl;

public class LoginSignUpController implements LoginSignUpCase {

    private UserRestApiImpl mLoginRestApi;

    public LoginSignUpController() {
        mLoginRestApi = new UserRestApiImpl();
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
