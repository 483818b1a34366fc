/*
 * Contract for fetching the status of a return from a request object.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetReturnStatusRequest;

public interface ReturnStatusUseCase extends Usecase {
    void getReturnStatus(GetReturnStatusRequest returnStatusRequest);

}
