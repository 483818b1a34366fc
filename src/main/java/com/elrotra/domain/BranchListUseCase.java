/*
 * Declares login by credentials, by Facebook and by Google Plus, and a store-branch lookup, each
 * taking its own request type.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;

public interface BranchListUseCase extends Usecase {

    public void doManualLogin(CustomerLoginRequest request);

    public void doFBLogin(SocialFacebookLoginRequest request);

    public void doGoogleLogin(SocialGooglePlusLoginRequest request);

    public void getStoreBranches(GetStoreBranchesRequest request);
}
