/*
 * Maps each profile use case onto a UserRestApiImpl created without an EventBus. Three of the four
 * calls encrypt the request with getEncryptedRequest before forwarding it. setProfile instead
 * hands the plain request and all six URIs to updateCustomerInfo, so the REST layer receives the
 * unencrypted object.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.rest.UserRestApiImpl;

public class UserProfileController implements UserProfileCase {

    private UserRestApiImpl mLoginRestApi;

    public UserProfileController() {
        mLoginRestApi = new UserRestApiImpl();
    }

    @Override
    public void getProfileDetail(GetCustomerInfoRequest request) {
        mLoginRestApi.getProfileDetail(request.getEncryptedRequest(request));
    }

    @Override
    public void setProfile(UpdateCustomerInfoRequest request, Uri nationalIdPhotoFront, Uri nationalIdPhotoBack, Uri proofOfIdentityDocument1, Uri proofOfIdentityDocument2, Uri profilePic, Uri proofOfIdPic) {
        // The argument order mirrors this method's parameters, with proofOfIdPic last.
        mLoginRestApi.updateCustomerInfo(request, nationalIdPhotoFront, nationalIdPhotoBack, proofOfIdentityDocument1, proofOfIdentityDocument2, profilePic, proofOfIdPic);
    }

    @Override
    public void doCountryCode(GetCountriesRequest request) {
        // The use-case name doCountryCode maps to getCountryCode in the REST layer.
        mLoginRestApi.getCountryCode(request.getEncryptedRequest(request));
    }

    @Override
    public void getUpdateProfileOTP(UpdateProfileOTPRequest request) {
        mLoginRestApi.getUpdateProfileOTP(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
