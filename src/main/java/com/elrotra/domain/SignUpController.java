/*
 * Logs and forwards sign-up requests. Each call encrypts the request object with its own
 * getEncryptedRequest and passes the result to a UserRestApiImpl built from the EventBus given at
 * construction. Both methods are void, so the caller gets nothing back directly.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.framework.utils.AppLog;

import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.model.rest.UserRestApiImpl;

import de.greenrobot.event.EventBus;

public class SignUpController implements SignUpCase {
    private String TAG = SignUpController.class.getName();
    private UserRestApiImpl mLoginRestApi;

    public SignUpController(EventBus eventBus) {
        mLoginRestApi = new UserRestApiImpl(eventBus);
    }

    @Override
    public void doRegistrationOtp(SendRegistrationOtpRequest request) {
        // The logged value comes from a separate getEncryptedRequest call, not from the object
        // sent on the next line.
        AppLog.i(TAG, "Encry: " + request.getEncryptedRequest(request).toString());
        mLoginRestApi.doRegistrationOtp(request.getEncryptedRequest(request));
    }

    @Override
    public void doRegistration(CustomerRegistrationRequest request, Uri nationalIdPhotoFront, Uri nationalIdPhotoBack, Uri proofOfIdentityDocument1, Uri proofOfIdentityDocument2, Uri profilePic) {
        AppLog.i(TAG, "Encry: " + request.getEncryptedRequest(request).toString());
        // The five URIs pass through unchanged and in the same order.
        mLoginRestApi.doRegistration(request.getEncryptedRequest(request), nationalIdPhotoFront, nationalIdPhotoBack, proofOfIdentityDocument1, proofOfIdentityDocument2, profilePic);
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
