/*
 * Declares the login screen's operations: manual, Facebook and Google sign-in, plus fetching
 * country codes. It matches the home-screen use case except that country codes replace logout.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;

public interface LoginUseCase extends Usecase {

    void doManualLogin(CustomerLoginRequest loginRequest);

    void doFBLogin(SocialFacebookLoginRequest fbRequest);

    void doGoogleLogin(SocialGooglePlusLoginRequest gRequest);

    void doCountryCode(GetCountriesRequest getCountriesRequest);
}
