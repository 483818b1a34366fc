/*
 * Callbacks a delivery-address screen exposes to the code that drives it: progress toggles, error
 * reporting and two no-argument address actions.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface DeliveryAddressView extends BaseView {
    void showProgressbar();
    void hideProgressbar();
    void showError(String error);
    void getDeliveryAddress();
    void addUpdateDeliveryAddress();

    void showInternetConnectionError();
}
