/*
 * Declares the merchant order-detail operations: loading an order, changing its status, and
 * fetching the list of cancellation reasons, which takes no input.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.GetMerchantOrderDetailRequest;

public interface MerchantOrderDetailUseCase extends Usecase {

    void getMerchantOrderDetail(GetMerchantOrderDetailRequest orderDetailRequest);

    void callChangeOrderStatus(ChangeOrderStatusRequest changeOrderStatusRequest);

    void getMerchantCancelReasons();
}
