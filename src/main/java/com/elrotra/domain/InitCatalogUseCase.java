/*
 * Declares fetching a store's branches from a branches request, as a use case.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetStoreBranchesRequest;

public interface InitCatalogUseCase extends Usecase {
    void getStoreBranches(GetStoreBranchesRequest getStoreBranchesRequest);
}
