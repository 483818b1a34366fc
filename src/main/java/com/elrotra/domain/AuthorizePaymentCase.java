/*
 * Declares the payment steps: callAuthorizeDotNet with an AuthorizeDotNetRequest, and
 * capturePayment with a CapturePaymentRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AuthorizeDotNetRequest;
import com.elrotra.model.entities.CapturePaymentRequest;

public interface AuthorizePaymentCase extends Usecase {
    void callAuthorizeDotNet(AuthorizeDotNetRequest requesst);

    public void capturePayment(CapturePaymentRequest request);
}
