/*
 * Declares one call that searches branches with a BranchSearchRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.BranchSearchRequest;

public interface BranchSearchUseCase extends Usecase {
    void searchBranch(BranchSearchRequest shareMyStoreRequest);
}
