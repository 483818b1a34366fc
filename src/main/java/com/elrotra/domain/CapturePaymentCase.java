/*
 * Declares one call that captures a payment from a CapturePaymentRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CapturePaymentRequest;

public interface CapturePaymentCase extends Usecase {
    public void capturePayment(CapturePaymentRequest request);
}
