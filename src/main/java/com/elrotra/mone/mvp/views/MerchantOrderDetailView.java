/*
 * Merchant-side order detail contract: order details, accept, cancel, delivery and rating results
 * each come through their own callback, and cancel reasons are shown from a list of strings.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.RateOrderResponse;

import java.util.ArrayList;

public interface MerchantOrderDetailView extends BaseView {
    public static final int REQUEST_CODE_SHOW_ROUTE = 2;

    void setMerchantOrderDetails(GetMerchantOrderDetailResponse getMerchantOrderDetailResponse);
    void callAcceptOrder();
    void callCancelORder();
    void showCancelReasonPopup(ArrayList<String> reasons);

    void hideVisibleCancelReasonEdittext(boolean visible);

    void onOrderCancel(String rejectedReason, int orderStatus);

    /**
     * Accept and delivery results both carry a status id together with a
     * MerchantCancelOrderResponse.
     */
    void onAcceptOrder(int orderStatusId,MerchantCancelOrderResponse merchantCancelOrderResponse);
    void onDeliveredOrder(int orderStatusId,MerchantCancelOrderResponse merchantCancelOrderResponse);
    void onRateOrderSuccessful(RateOrderResponse rateOrderResponse);
    void setRating(int rating);
}
