/*
 * Declares the checkout calls: order type, delivery charge and payment details for a store and
 * order total; delivery validity and charges; store branches; a profile OTP request; and a profile
 * update that carries a header image and five slider images as Uri values.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CheckValidityForDeliveryRequest;
import com.elrotra.model.entities.GetDeliveryChargesRequest;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateProfileOTPRequest;

public interface ConfirmOrderUseCase extends Usecase {
    public void getOrderTypeDeliveryChargeAndPaymentDetails(int storeId, double orderTotal);

    public void setProfile(UpdateCustomerInfoRequest requesst, Uri headerImage,
                           Uri slider1, Uri slider2, Uri slider3, Uri slider4, Uri slider5);

    public void getStoreBranches(GetStoreBranchesRequest request);

    public void checkValidityForDelivery(CheckValidityForDeliveryRequest request);

    public void getDeliveryCharges(GetDeliveryChargesRequest request);

    public void getUpdateProfileOTP(UpdateProfileOTPRequest requesst);

}
