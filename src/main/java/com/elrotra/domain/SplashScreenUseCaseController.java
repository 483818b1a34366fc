/*
 * Starts the splash screen's startup requests through one AddressRestApiImpl, created along with
 * the controller and never reassigned.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.AppConfigRequest;
import com.elrotra.model.rest.AddressRestApiImpl;

public class SplashScreenUseCaseController implements BaseScreenUseCase {

    private String TAG = SplashScreenUseCaseController.class.getName();

    private AddressRestApiImpl mAddressRestApiImpl = new AddressRestApiImpl();

    @Override
    public void callAddressXml() {
        AppLog.i(TAG, "callAddressXml() ");
        mAddressRestApiImpl.getAddress();
    }

    @Override
    public void getStoreIdAndBranchId(AppConfigRequest request) {
        // This request is encrypted before it is sent, while callAddressXml passes no argument at
        // all.
        mAddressRestApiImpl.GetStoreAndBranchIdByAppId(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
