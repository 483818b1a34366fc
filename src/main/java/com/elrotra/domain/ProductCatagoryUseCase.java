/*
 * Contract for loading the category menu, asking for a store share link by branch id, and logging
 * out.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.LogoutRequest;

public interface ProductCatagoryUseCase extends Usecase {
    void getMenu(GetMenuRequest menuRequest);

    void shareMyStore(int branchId, String appId);

    void logout(LogoutRequest logoutRequest);
}
