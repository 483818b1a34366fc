/*
 * Declares the profile operations: reading customer info, updating it with document and photo
 * URIs, loading country codes and requesting an update-profile OTP.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateProfileOTPRequest;

public interface UserProfileCase extends Usecase {
    void getProfileDetail(GetCustomerInfoRequest request);

    /**
     * Takes six URIs, one more than registration in sign-up; the extra one is proofOfIdPic.
     */
    void setProfile(UpdateCustomerInfoRequest request, Uri nationalIdPhotoFront, Uri nationalIdPhotoBack, Uri proofOfIdentityDocument1, Uri proofOfIdentityDocument2, Uri profilePic, Uri proofOfIdPic);

    void doCountryCode(GetCountriesRequest request);

    void getUpdateProfileOTP(UpdateProfileOTPRequest request);
}
