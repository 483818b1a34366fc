/*
 * Declares the customer-side order-history detail operations: loading details, rating, cancelling,
 * checking return status, updating the chat id, and fetching cancellation reasons.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.ChatIdRequest;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.OrderHistoryDetailRequest;
import com.elrotra.model.entities.RateOrderRequest;

public interface OrderHistoryDetailUseCase extends Usecase {

    void callRateOrder(RateOrderRequest rateOrderRequest);

    void callUpdateChatId(ChatIdRequest chatIdRequest);

    void callCancelOrder(CancelOrderRequest cancelOrderRequest);

    /**
     * Takes no argument, so callers give no input when asking for cancellation reasons.
     */
    void getCancelReasons();

    void getReturnOrder(GetReturnStatusRequest getReturnStatusRequest) ;

    // Order History Detail
    void getOrderHistoryDetails(OrderHistoryDetailRequest orderHistoryDetailRequest);
}
