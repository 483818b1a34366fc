/*
 * Payment step contract: it declares every method of DeliverySlotsView with the same signature,
 * plus cancelPromoCode and two request codes, but does not extend that interface, so a change made
 * to one is not carried over to the other.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;

import java.util.ArrayList;

public interface PaymentView extends BaseView {

    /**
     * Codes 1 and 2 are local to this interface, and OrderHistoryDetailView also uses 2 for
     * another request.
     */
    public static final int REQUEST_CODE_APPLY_PROMOCODE = 1;
    public static final int REQUEST_CODE_DELIVERY_ADDRESS = 2;

    void showProgressbar();
    void hideProgressbar();
    void showDefaultProgressbar();
    void hideDefaultProgressbar();
    void showError(String error);
    void orderPostSuccessfuly(PlaceOrderResponse placeOrderResponse);


    void onDeliverySlotsRecieved(GetDeliverySlotsResponse getDeliverySlotsResponse);
    void updateOrderSuccessfuly();
    void applyPromoCode(String promoCode);
    void applyPromoCode(ApplyPromoCodeResponse applyPromoCodeResponse);
    void showInternetConnectionError();
    void cancelPromoCode(CancelPromocodeResponse cancelPromocodeResponse);
    void onInvalidStock(ArrayList<StockInfo> products);

    void cancelOrderSuccessfuly();
}
