/*
 * Callbacks for a payment screen. Authorization and capture results arrive as response objects,
 * alongside a connectivity error and a retry prompt.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentResponse;

public interface AuthorizePaymentView extends BaseView {

    void onCapturePaymentResponse(CapturePaymentResponse capturePaymentResponse);

    void showInternetConnectionError();

    void TryAgainDialog();

    void onAuthorizeDotNetResponce(AuthorizeDotNetResponce authorizeDotNetResponce);
}
