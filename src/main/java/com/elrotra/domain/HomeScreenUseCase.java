/*
 * Declares the home screen's sign-in options (manual credentials, Facebook or Google) plus logout.
 * Each takes its own request type, so the social providers stay separate at this level.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;

public interface HomeScreenUseCase extends Usecase {

    void doManualLogin(CustomerLoginRequest loginRequest);

    void doFBLogin(SocialFacebookLoginRequest fbRequest);

    void doGoogleLogin(SocialGooglePlusLoginRequest gRequest);

    void logout(LogoutRequest request);

}
