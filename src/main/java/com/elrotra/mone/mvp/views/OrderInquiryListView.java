/*
 * Inquiry list contract with the same methods as OrderHistoryListView except returnStatus,
 * including the GetOrderHistoryResponse list type and getActiviyContext.
 */
package com.elrotra.mone.mvp.views;

import android.app.Activity;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetOrderHistoryResponse;

public interface OrderInquiryListView extends BaseView {

    void showProgressbar();
    void hideProgressbar();
    void showError(String err);
    void showInternetConnectionError();
    void setupOrderHistoryOrderList(GetOrderHistoryResponse responseModel);
    Activity getActiviyContext();
}
