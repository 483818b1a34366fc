/*
 * Order history list contract: list data, return status and the usual progress and error
 * callbacks, plus getActiviyContext, which returns an Activity for callers that need one.
 */
package com.elrotra.mone.mvp.views;

import android.app.Activity;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;

public interface OrderHistoryListView extends BaseView {

    /**
     * Value 1 here, unlike 18 for REQUEST_CODE_ORDER_STATUS in DashboardView.
     */
    public static final int REQUEST_CODE_ORDER_STATUS=1;

    void showProgressbar();
    void hideProgressbar();
    void showError(String err);
    void showInternetConnectionError();
    void setupOrderHistoryOrderList(GetOrderHistoryResponse responseModel);
    void returnStatus(GetReturnStatusResponse getReturnStatusResponse);
    Activity getActiviyContext();
}
