/*
 * Declares listing a customer's favourite branches and removing a branch from favourites by
 * customer id and branch id.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetFavoriteBranchesRequest;

public interface FavouriteBranchListUseCase extends Usecase {
    void getFavouriteBranchList(GetFavoriteBranchesRequest getFavoriteBranchesRequest);

    void removeBranchAsFavorite(int customerId, int branchId);
}
