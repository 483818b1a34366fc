/*
 * Declares branch calls: detailed branch info, a request for access, and adding or removing a
 * branch as a favorite for a customer and branch id pair.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetDetailedBranchInfoRequest;
import com.elrotra.model.entities.RequestForAccess;

public interface BranchInfoUseCase extends Usecase {

    public void getBrachInfoDetails(GetDetailedBranchInfoRequest request);

    public void callRequestAccess(RequestForAccess requestForAccess);

    public void addBranchAsFavorite(int customerId, int branchId);

    public void removeBranchAsFavorite(int customerId, int branchId);
}
