/*
 * Sends product detail and inquiry requests, each encrypted by the request itself, through a
 * StoreRestApiImpl. That client is made with its no-argument constructor, so no EventBus is handed
 * to it here.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.PlaceInquiryRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

public class OrderListUseCaseController implements OrderListUseCase {

    private StoreRestApiImpl mStoreRestApi;


    public OrderListUseCaseController() {
        mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getOrderList(int storeId, int limit) {


    }


    // Start product detail
    public void getProduct(GetProductInfoRequest getProductInfoRequest) {
        // Makes the same client call as ProductUseCaseController.getProduct, but through this
        // controller's own client.
        mStoreRestApi.getProduct(getProductInfoRequest.getEncryptedRequest(getProductInfoRequest));
    }
    // End product Detail

    // Place Inquiry
    public void placeInquiry(PlaceInquiryRequest placeInquiryRequest) {
        mStoreRestApi.placeInquiry(placeInquiryRequest.getEncryptedRequest(placeInquiryRequest));
    }
    // Place Inquiry

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
