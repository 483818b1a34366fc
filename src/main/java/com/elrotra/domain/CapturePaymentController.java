/*
 * Captures payments through an OrderRestApiImpl. It logs the request as JSON from
 * ModelApp.getGsonWithExpose, then logs its getEncryptedRequest form, before sending that form.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.rest.OrderRestApiImpl;

public class CapturePaymentController implements CapturePaymentCase {
    private String TAG = CapturePaymentController.class.getName();
    private OrderRestApiImpl mRestApi;

    public CapturePaymentController() {
        mRestApi = new OrderRestApiImpl();

    }

    @Override
    public void capturePayment(CapturePaymentRequest request) {
        AppLog.i(TAG, "Model: " + ModelApp.getGsonWithExpose().toJson(request));
        // The value logged here comes from its own getEncryptedRequest call, separate from the one
        // sent below.
        AppLog.i(TAG, "Encry: " + request.getEncryptedRequest(request).toString());
        mRestApi.capturePayment(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
