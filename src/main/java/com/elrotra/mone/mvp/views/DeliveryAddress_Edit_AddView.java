/*
 * Contract for editing or adding a delivery address: a separate error callback for each field
 * (mobile number, address, zip, country, state, city), and addUpdateDeliveryAddress takes a
 * DeliveryAddressInfo, unlike the no-argument method in DeliveryAddressView.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.DeliveryAddressInfo;

public interface DeliveryAddress_Edit_AddView extends BaseView {

    /**
     * Matches the value 16 used for REQUEST_CODE_ENABLE_GPS in DashboardView and HomeScreenView.
     */
    public final static int REQUEST_CODE_ENABLE_GPS = 16;

    void showProgressbar();
    void hideProgressbar();

    void mobileNumberError(String err);
    void addressError(String err);
    void zipError(String err);
    void selectCountryError(String err);
    void stateError(String err);
    void cityError(String err);
    void getDeliveryAddress();

    void addUpdateDeliveryAddress(DeliveryAddressInfo deliveryAddressInfo);

    void showInternetConnectionError();

    void showError(String message);
}
