/*
 * Sends password changes to a UserRestApiImpl created in the constructor. It logs the
 * getEncryptedRequest form, then sends the result of a second call to the same method.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ChangePasswordRequest;
import com.elrotra.model.rest.UserRestApiImpl;

public class ChangePasswordUseCaseController implements ChangePasswordUseCase {

    private String TAG = ChangePasswordUseCaseController.class.getName();
    private UserRestApiImpl mUserRestApiImpl;

    public ChangePasswordUseCaseController() {
        mUserRestApiImpl = new UserRestApiImpl();

    }

    @Override
    public void doChangePassword(ChangePasswordRequest request) {
        // This log line runs getEncryptedRequest separately from the call on the next line.
        AppLog.i(TAG, "Encry: " + request.getEncryptedRequest(request).toString());
        mUserRestApiImpl.doChangePassword(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
