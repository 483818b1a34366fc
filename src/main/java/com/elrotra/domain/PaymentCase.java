/*
 * Contract for the checkout steps: cancelling an order, placing it, applying or removing a promo
 * code, and fetching delivery slots. PaymentController splits these between an order client and a
 * store client.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelPromocodeRequest;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.PlaceOrderInfoRequest;

public interface PaymentCase extends Usecase {

    void cancelOrderRequest(CancelOrderRequest cancelOrderRequest);

    void orderPost(PlaceOrderInfoRequest placeOrderInfoRequest);
    void applyPromoCode(ApplyPromoCodeRequest newTaxUseCase);

    void cancelPromoCode(CancelPromocodeRequest cancelPromocodeRequest);

    void getDeliverySlots(GetDeliverySlotsRequest deliverySlotsRequest);
}
