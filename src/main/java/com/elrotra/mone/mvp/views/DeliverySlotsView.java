/*
 * Callbacks for the delivery-slot and order step: slot data, order placement, update and cancel
 * results, promo-code handling and invalid stock each arrive through their own method, with both
 * plain and default progress indicators.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;

import java.util.ArrayList;

public interface DeliverySlotsView extends BaseView {
    void showProgressbar();
    void hideProgressbar();
    void showDefaultProgressbar();
    void hideDefaultProgressbar();
    void showError(String error);
    void orderPostSuccessfuly(PlaceOrderResponse placeOrderResponse);


    void onDeliverySlotsRecieved(GetDeliverySlotsResponse getDeliverySlotsResponse);
    void updateOrderSuccessfuly();
    /**
     * The applyPromoCode overloads are chosen at compile time by argument type, and a bare null
     * argument matches both, so it does not compile.
     */
    void applyPromoCode(String promoCode);
    void applyPromoCode(ApplyPromoCodeResponse applyPromoCodeResponse);
    void showInternetConnectionError();

    void onInvalidStock(ArrayList<StockInfo> products);

    void cancelOrderSuccessfuly();

}
