/*
 * Sends promo code list and apply requests, each encrypted by its own getEncryptedRequest, through
 * an OrderRestApiImpl. The client is built with or without an EventBus, depending on which
 * constructor runs. The apply path uses the same client call as PaymentController.applyPromoCode.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.GetPromoCodeListRequest;
import com.elrotra.model.rest.OrderRestApiImpl;

import de.greenrobot.event.EventBus;

public class PromoCodesUseCaseController implements PromoCodesUseCase {
    private String TAG = PromoCodesUseCaseController.class.getName();
    private OrderRestApiImpl mRestApi;
    /**
     * The client here is created without a bus.
     */
    public PromoCodesUseCaseController() {
        mRestApi = new OrderRestApiImpl();
    }
    public PromoCodesUseCaseController(EventBus eventBus) {
        mRestApi = new OrderRestApiImpl(eventBus);
    }

    @Override
    public void getPromoCodeList(final GetPromoCodeListRequest dashboardListRequest) {

        mRestApi.getPromoCodeList(dashboardListRequest.getEncryptedRequest(dashboardListRequest));
    }
    @Override
    public void applyPromoCode(ApplyPromoCodeRequest applyPromoCodeRequest) {

        mRestApi.applyPromoCode(applyPromoCodeRequest.getEncryptedRequest(applyPromoCodeRequest));
    }
    @Override
    public boolean isWizardNeeded() {
        return false;
    }

}
