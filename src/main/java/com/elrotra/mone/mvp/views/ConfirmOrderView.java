/*
 * Callbacks for an order confirmation screen. It shows delivery charge and payment details, the
 * delivery validity check, profile update and OTP results, and mobile-number errors. It has two
 * pairs of progress methods: the BaseView pair and a default pair declared here.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;

public interface ConfirmOrderView extends BaseView {
    /**
     * Request codes 1–4, one for each screen this view starts for a result: delivery address,
     * route, branch selection and login.
     */
    public int REQUEST_CODE_DELIVERY_ADDRESS = 1;
    public int REQUEST_CODE_SHOW_ROUTE = 2;
    public int REQUEST_CODE_SELECT_BRANCH = 3;
    public int REQUEST_CODE_LOGIN_SUCCESSFUL = 4;

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();

    void showInternetConnectionError();

    void getDetails();

    void displayDetails(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse getOrderTypeDeliveryChargeAndPaymentDetails);

    void mobileNumberError(String invalid_mobile_number);

    void openCountryDialog();

    @Override
    void showError(final String s);

    void onCheckValidityForDelivery(CheckValidityForDeliveryResponse checkValidityForDeliveryResponse);

    void showDefaultProgressbar();

    void hideDefaultProgressbar();

    /**
     * Receives a status int when Play services are unavailable.
     */
    void playServiceNotAvailable(int status);

    void onUpdateProfile(UpdateCustomerInfoResponse updateCustomerInfoResponse);

    void onOTPSuccessfullySent(UpdateProfileOTPResponse updateProfileOTPResponse);

    void onSkipProfile();

    void unableToConnectPlayService();

    @Override
    void showErrorDialog(int resId, final String message);
}
