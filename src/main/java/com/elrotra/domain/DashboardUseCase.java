/*
 * Declares the dashboard operations: loading details, logging out, and requesting a share link for
 * a store from a customer id and an app id.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetDashboardRequest;
import com.elrotra.model.entities.LogoutRequest;

public interface DashboardUseCase extends Usecase {
    void getDashboardDetails(GetDashboardRequest request);

    void logout(LogoutRequest request);

    void shareMyStore(int customerId, String merchantaappId);
}
