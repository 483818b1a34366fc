/*
 * Declares the two customer-list operations: fetching the list, and sending a message to filtered
 * customers. Each operation takes its own request object.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.FilterCustomerRequest;

public interface CustomerListUseCase extends Usecase {
    void getCustomerList(CustomerListRequest request);

    void sendMessage(FilterCustomerRequest request);
}
