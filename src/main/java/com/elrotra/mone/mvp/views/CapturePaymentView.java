/*
 * Callbacks for payment capture: the capture response, a connectivity error and a retry prompt.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.CapturePaymentResponse;

public interface CapturePaymentView extends BaseView {

    void onCapturePaymentResponse(CapturePaymentResponse capturePaymentResponse);

    void showInternetConnectionError();

    void TryAgainDialog();
}
