/*
 * Forwards order-detail actions (loading details, cancel and return reasons, cancelling, return
 * status, rating and chat id updates) to one StoreRestApiImpl built around the caller's EventBus.
 * Each request object produces its own encrypted form through getEncryptedRequest, and that form
 * is what reaches the REST client. None of the methods return a result.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.ChatIdRequest;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.OrderHistoryDetailRequest;
import com.elrotra.model.entities.RateOrderRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class OrderHistoryDetailUseCaseController implements OrderHistoryDetailUseCase {
    /**
     * Created once per controller, and every call below goes through this same client.
     */
    private StoreRestApiImpl mStoreRestApi;


    public OrderHistoryDetailUseCaseController(EventBus eventBus) {

        mStoreRestApi = new StoreRestApiImpl(eventBus);

    }

    @Override
    public void getOrderHistoryDetails(OrderHistoryDetailRequest request) {
        mStoreRestApi.getOrderHistoryDetails(request.getEncryptedRequest(request));
    }

    @Override
    public void getCancelReasons() {
        APIEncryptor apiEncryptor = new APIEncryptor();
        // Reason lists take no request object, so a new APIEncryptor wraps an empty string instead
        // on each call.
        mStoreRestApi.getCancelReasons(apiEncryptor.getEncryptedRequest(""));
    }

    public void getReturnReasons() {
        APIEncryptor apiEncryptor = new APIEncryptor();
        // Follows the same pattern as getCancelReasons, but sends to the client's
        // getReturnReasons.
        mStoreRestApi.getReturnReasons(apiEncryptor.getEncryptedRequest(""));
    }

    @Override
    public void callCancelOrder(CancelOrderRequest cancelOrderRequest) {
        mStoreRestApi.callCancelOrder(cancelOrderRequest.getEncryptedRequest(cancelOrderRequest));
    }

    @Override
    public void getReturnOrder(GetReturnStatusRequest orderItemRequest) {
        // Makes the same client call, getReturnStatus, that ReturnStatusUseCaseController makes.
        mStoreRestApi.getReturnStatus(orderItemRequest.getEncryptedRequest(orderItemRequest));
    }

    @Override
    public void callRateOrder(RateOrderRequest rateOrderRequest) {
        mStoreRestApi.callRateOrder(rateOrderRequest.getEncryptedRequest(rateOrderRequest));
    }

    @Override
    public void callUpdateChatId(ChatIdRequest chatIdRequest) {
        mStoreRestApi.callUpdateChatId(chatIdRequest.getEncryptedRequest(chatIdRequest));
    }



    @Override
    public boolean isWizardNeeded() {
        return false;
    }


}
