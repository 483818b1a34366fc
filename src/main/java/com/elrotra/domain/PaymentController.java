/*
 * Carries out checkout calls by encrypting each request through its own getEncryptedRequest and
 * handing the result to one of two REST clients. Both clients are built from the same EventBus.
 * Order cancellation, placement and promo code changes go to OrderRestApiImpl, while delivery
 * slots go to StoreRestApiImpl.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelPromocodeRequest;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.rest.OrderRestApiImpl;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class PaymentController implements PaymentCase {


    EventBus eventBus;
    private String TAG = PaymentController.class.getName();
    private OrderRestApiImpl mRestApi;
    private StoreRestApiImpl mStoreApi;

    public PaymentController(EventBus eventBus) {
        mRestApi = new OrderRestApiImpl(eventBus);
        mStoreApi = new StoreRestApiImpl(eventBus);
    }
    @Override
    public void cancelOrderRequest(CancelOrderRequest cancelOrderRequest) {

        // Uses the order client's cancelOrder, not the store client's callCancelOrder that
        // OrderHistoryDetailUseCaseController uses.
        mRestApi.cancelOrder(cancelOrderRequest.getEncryptedRequest(cancelOrderRequest));

    }

    @Override
    public void orderPost(PlaceOrderInfoRequest placeOrderInfoRequest) {
        mRestApi.placeOrder(placeOrderInfoRequest.getEncryptedRequest(placeOrderInfoRequest));

    }

    @Override
    public void applyPromoCode(ApplyPromoCodeRequest request) {
        mRestApi.applyPromoCode(request.getEncryptedRequest(request));
    }

    @Override
    public void cancelPromoCode(CancelPromocodeRequest request) {
        mRestApi.cancelPromoCode(request.getEncryptedRequest(request));
    }

    @Override
    public void getDeliverySlots(GetDeliverySlotsRequest deliverySlotsRequest) {
        // This is the only call here that goes to the store client rather than the order client.
        mStoreApi.getDeliverySlots(deliverySlotsRequest.getEncryptedRequest(deliverySlotsRequest));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
