/*
 * Contract for registering a customer, with five document Uris sent alongside the request, and for
 * requesting the registration OTP.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;

public interface RegistrationUseCase extends Usecase {
    void doRegistration(CustomerRegistrationRequest customerLoginRequest,Uri gstFileFileUri,Uri shopLicenseFileUri,Uri panFileUri,Uri aadharFront,Uri aadharBack);
    void doRegistrationOTP(SendRegistrationOtpRequest sendRegistrationOtpRequest);

}
