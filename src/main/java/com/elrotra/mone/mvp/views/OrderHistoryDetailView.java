/*
 * Customer-side order detail contract covering the order, cancel and return reason popups, return
 * status and rating; the cancel popup, the reason text toggle, onRateOrderSuccessful and setRating
 * have the same signatures as in MerchantOrderDetailView.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.RateOrderResponse;

import java.util.ArrayList;

public interface OrderHistoryDetailView extends BaseView {
    /**
     * SHOW_ROUTE has the same value, 2, as in MerchantOrderDetailView, and REQUEST_MARK_READ is 3.
     */
    public static final int REQUEST_CODE_SHOW_ROUTE = 2;
    public static final int REQUEST_MARK_READ = 3;

    void setupOrderHistoryDetail(OrderHistoryDetailResponse responseModel);

    void handleCancelOrder();
    void onOrderCancelled(CancelOrderResponse cancelOrderResponse,String orderReturnId);
    void showCancelReasonPopup(ArrayList<String> reasons);
    void showReturnReasonPopup(ArrayList<String> reasons);

    void hideVisibleCancelReasonEdittext(boolean visible);

    void returnStatus(GetReturnStatusResponse getReturnStatusResponse, String returnId);

    void onRateOrderSuccessful(RateOrderResponse rateOrderResponse);
    void setRating(int rating);

}
