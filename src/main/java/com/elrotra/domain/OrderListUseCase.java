/*
 * Contract for fetching the orders of a store, given a store id and a limit.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;

public interface OrderListUseCase extends Usecase {
    void getOrderList(int storeId, int limit);


}
