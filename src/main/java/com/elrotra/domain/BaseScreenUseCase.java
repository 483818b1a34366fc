/*
 * Declares a call that looks up store and branch ids from an AppConfigRequest, plus
 * callAddressXml, which takes no arguments.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AppConfigRequest;

public interface BaseScreenUseCase extends Usecase {
    public void getStoreIdAndBranchId(AppConfigRequest request);

    void callAddressXml();
}
