/*
 * Routes inbox listing, logout and store sharing to a MerchantRestApiImpl. Each incoming request
 * is encrypted by its own getEncryptedRequest before it is handed over. shareMyStore builds its
 * share-link request itself from the id and app id.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.OrderInboxRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class OrderInboxUseCaseController implements OrderInboxUseCase {
    private String TAG = OrderListUseCaseController.class.getName();
    private MerchantRestApiImpl mRestApi;

    /**
     * Without a bus, the client is built by its no-argument constructor; the other constructor
     * passes the EventBus through.
     */
    public OrderInboxUseCaseController() {
        mRestApi = new MerchantRestApiImpl();
    }

    public OrderInboxUseCaseController(EventBus eventBus) {
        mRestApi = new MerchantRestApiImpl(eventBus);
    }

    @Override
    public void getOrderInboxList(final OrderInboxRequest orderListRequest) {

        mRestApi.getOrderInboxList(orderListRequest.getEncryptedRequest(orderListRequest));

    }

    @Override
    public void logout(LogoutRequest logoutRequest) {
        mRestApi.logout(logoutRequest.getEncryptedRequest(logoutRequest));
    }

    @Override
    public void shareMyStore(int respectiveId, String appId) {

        // An id of zero or below sends nothing, so shareMyStore(0, appId) returns without any
        // request. The link type is fixed at 1 here rather than taken from the caller, and the
        // second argument is stored as the app id.
        if (respectiveId > 0) {
            GetShareLinkRequest getShareLinkRequest = new GetShareLinkRequest();
            getShareLinkRequest.setShareLinkType(1);
            getShareLinkRequest.setRespectiveId(respectiveId);
            getShareLinkRequest.setAppId(appId);
            mRestApi.getShareLink(getShareLinkRequest.getEncryptedRequest(getShareLinkRequest));
        }
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }


}
