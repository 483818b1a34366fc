/*
 * Declares the two sign-up steps a caller drives: requesting a registration OTP, then submitting
 * the registration.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;

public interface SignUpCase extends Usecase {
    void doRegistrationOtp(SendRegistrationOtpRequest request);

    /**
     * Takes the request plus five document and photo URIs.
     */
    void doRegistration(CustomerRegistrationRequest request, Uri nationalIdPhotoFront, Uri nationalIdPhotoBack, Uri proofOfIdentityDocument1, Uri proofOfIdentityDocument2, Uri profilePic);
}
