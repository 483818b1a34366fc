/*
 * Contract for loading the order inbox list, logging out, and asking for a share link for a store.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.OrderInboxRequest;

public interface OrderInboxUseCase extends Usecase {
    void getOrderInboxList(OrderInboxRequest request);
    void logout(LogoutRequest request);

    void shareMyStore(int mMerchantId, String cartCount);
}
