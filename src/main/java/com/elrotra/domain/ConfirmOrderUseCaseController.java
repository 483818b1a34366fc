/*
 * Backs checkout calls with a StoreRestApiImpl made by its no-argument constructor. Most calls
 * pass the caller's request in its getEncryptedRequest form.
 * getOrderTypeDeliveryChargeAndPaymentDetails builds its request from two values, and setProfile
 * hands over the raw request and images without conversion.
 */
package com.elrotra.domain;

import android.net.Uri;

import com.elrotra.model.entities.CheckValidityForDeliveryRequest;
import com.elrotra.model.entities.GetDeliveryChargesRequest;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetails;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class ConfirmOrderUseCaseController implements ConfirmOrderUseCase {

    private StoreRestApiImpl mStoreRestApi;

    public ConfirmOrderUseCaseController() {
        this.mStoreRestApi = new StoreRestApiImpl();

    }

    @Override
    public void getOrderTypeDeliveryChargeAndPaymentDetails(int storeId, double orderTotal) {
        // For example, storeId 12 and orderTotal 49.5 produce a request carrying exactly those two
        // values before conversion.
        GetOrderTypeDeliveryChargeAndPaymentDetails request = new GetOrderTypeDeliveryChargeAndPaymentDetails();
        request.setStoreId(storeId);
        request.setOrderTotal(orderTotal);
        mStoreRestApi.getOrderTypeDeliveryChargeAndPaymentDetails(request.getEncryptedRequest(request));
    }

    @Override
    public void setProfile(UpdateCustomerInfoRequest request, Uri headerImage, Uri slider1, Uri splider2, Uri splider3, Uri splider4, Uri splider5) {
        // Unlike every other method here, the request does not go through getEncryptedRequest. The
        // six Uri values are passed on in the same order: header first, then sliders one to five.
        mStoreRestApi.updateCustomerInfo(request, headerImage, slider1, splider2, splider3, splider4, splider5);

    }

    @Override
    public void getStoreBranches(GetStoreBranchesRequest request) {
        mStoreRestApi.getStoreBranches(request.getEncryptedRequest(request));
    }

    @Override
    public void checkValidityForDelivery(CheckValidityForDeliveryRequest request) {
        mStoreRestApi.checkValidityForDelivery(request.getEncryptedRequest(request));
    }

    @Override
    public void getDeliveryCharges(GetDeliveryChargesRequest request) {
        // Delivery charges and delivery validity are separate rest calls, each with its own
        // request type.
        mStoreRestApi.getDeliveryCharges(request.getEncryptedRequest(request));

    }

    @Override
    public void getUpdateProfileOTP(UpdateProfileOTPRequest request) {
        mStoreRestApi.getUpdateProfileOTP(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
