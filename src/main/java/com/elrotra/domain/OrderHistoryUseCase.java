/*
 * Contract for requesting the order history list, on top of the Usecase base.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetOrderHistoryRequest;

public interface OrderHistoryUseCase extends Usecase {

    void getOrderHistoryList(GetOrderHistoryRequest request);


}
