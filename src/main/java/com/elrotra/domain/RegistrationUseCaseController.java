/*
 * Passes registration and OTP requests to a UserRestApiImpl made with its no-argument constructor.
 * Only the request object is encrypted; the five Uris go to the client as given, in the order they
 * arrive.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.model.rest.UserRestApiImpl;

public class RegistrationUseCaseController implements RegistrationUseCase {
    private UserRestApiImpl mLoginRestApi;

    public RegistrationUseCaseController() {
        mLoginRestApi = new UserRestApiImpl();

    }

    @Override
    public void doRegistration(final CustomerRegistrationRequest customerRegistrationRequest,Uri gstFileFileUri,Uri shopLicenseFileUri,Uri panFileUri,Uri aadharFront,Uri aadharBack) {

        // The Uris are positional, so passing them in another order hands the client a different
        // file for each slot.
        mLoginRestApi.doRegistration(customerRegistrationRequest.getEncryptedRequest(customerRegistrationRequest),gstFileFileUri,shopLicenseFileUri,panFileUri,aadharFront,aadharBack);

    }

    @Override
    public void doRegistrationOTP(final SendRegistrationOtpRequest sendRegistrationOtpRequest) {

        mLoginRestApi.doRegistrationOtp(sendRegistrationOtpRequest.getEncryptedRequest(sendRegistrationOtpRequest));

    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }

}
