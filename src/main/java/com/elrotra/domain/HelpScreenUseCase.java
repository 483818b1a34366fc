/*
 * Declares looking up store and branch ids from an app-config request.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AppConfigRequest;

public interface HelpScreenUseCase extends Usecase {

    void getStoreIdAndBranchId(AppConfigRequest appConfigRequest);
}
