/*
 * Turns dashboard actions into merchant REST calls, passing each request through its own
 * getEncryptedRequest first. Share-link requests are built here from the customer and app ids
 * rather than supplied by the caller.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetDashboardRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class DashboardUseCaseController implements DashboardUseCase {
    private MerchantRestApiImpl mRestApi;
    private String TAG = OrderListUseCaseController.class.getName();

    public DashboardUseCaseController() {
        mRestApi = new MerchantRestApiImpl();
    }

    /**
     * Hands the given EventBus on to the REST client.
     */
    public DashboardUseCaseController(EventBus eventBus) {
        mRestApi = new MerchantRestApiImpl(eventBus);
    }

    @Override
    public void getDashboardDetails(GetDashboardRequest request) {
        mRestApi.getDashboardDetails(request.getEncryptedRequest(request));
    }

    @Override
    public void logout(LogoutRequest request) {
        mRestApi.logout(request.getEncryptedRequest(request));
    }

    @Override
    public void shareMyStore(int customerId, String merchantaappId) {

        // Only positive customer ids produce a request. Zero or negative ids make the method
        // return without any network call, so the caller gets no response at all.
        if(customerId>0) {
            GetShareLinkRequest request = new GetShareLinkRequest();
            request.setShareLinkType(1);
            request.setRespectiveId(customerId);
            request.setAppId(merchantaappId);
            mRestApi.getShareLink(request.getEncryptedRequest(request));
        }
    }
    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
