/*
 * Carries password-recovery requests to the user REST client: a reset request, a token check and a
 * set-password request, each converted by getEncryptedRequest before the call. The reset and set
 * paths log their converted payload, and only the reset path also logs the plain model.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ForgetPasswordRequest;
import com.elrotra.model.entities.ResetPasswordRequest;
import com.elrotra.model.entities.VerifyTokenRequest;
import com.elrotra.model.rest.UserRestApiImpl;
import com.google.gson.JsonObject;

public class ForgetPasswordUseCaseController implements ForgetPasswordUseCase {
    private String TAG = ForgetPasswordUseCaseController.class.getName();
    private UserRestApiImpl mRestApiImpl = new UserRestApiImpl();

    @Override
    public void doResetPassword(ForgetPasswordRequest forgetPasswordRequest) {
        AppLog.i(TAG, "doResetPassword Model: " + ModelApp.getGsonWithExpose().toJson(forgetPasswordRequest));
        // Converting once into a local lets the same JsonObject be both logged and sent, unlike
        // the controllers that convert twice.
        JsonObject object = forgetPasswordRequest.getEncryptedRequest(forgetPasswordRequest);
        AppLog.i(TAG, "Encry: " + object);
        mRestApiImpl.resetPassword(object);
    }

    @Override
    public void doSetPassword(ResetPasswordRequest resetPasswordRequest) {
        // The plain model carries the new password, so it is not logged
        AppLog.i(TAG, "doSetPassword");
        JsonObject object = resetPasswordRequest.getEncryptedRequest(resetPasswordRequest);
        AppLog.i(TAG, "Encry: " + object);
        mRestApiImpl.setPassword(object);
    }

    @Override
    public void verifyToken(VerifyTokenRequest verifyTokenRequest) {
        // Token checks are logged in neither plain nor converted form.
        mRestApiImpl.verifyToken(verifyTokenRequest.getEncryptedRequest(verifyTokenRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
