/*
 * Order list contract: it receives the selected products, reports a placed inquiry, and shows
 * progress and errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;

import java.util.ArrayList;

public interface OrderListView extends BaseView {
    /**
     * REQUEST_CODE_PRODUCT is 1 and RC_THANK_YOU is 2, so the two are distinct within this
     * interface.
     */
    public static final int REQUEST_CODE_PRODUCT = 1;

    public static final int RC_THANK_YOU = 2;
    void setOrderList(ArrayList<SelectedProductInfo> selectedProductInfoArrayList);

    void showProgressbar();

    void hideProgressbar();

    void showError(String err);

    void inquiryPlaced(PlaceInquiryResponse inquiryResponse);

    void showInternetConnectionError();
}
