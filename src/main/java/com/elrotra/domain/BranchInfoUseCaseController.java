/*
 * Turns branch-info, access-request and favorite calls into StoreRestApiImpl calls on a client
 * made by its no-argument constructor. The favorite methods build a BranchAsFavoriteRequest from
 * two ints; the others forward the caller's request in its getEncryptedRequest form.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.BranchAsFavoriteRequest;
import com.elrotra.model.entities.GetDetailedBranchInfoRequest;
import com.elrotra.model.entities.RequestForAccess;
import com.elrotra.model.rest.StoreRestApiImpl;

public class BranchInfoUseCaseController implements BranchInfoUseCase {
    private StoreRestApiImpl mStoreRestApi;

    public BranchInfoUseCaseController() {
        this.mStoreRestApi = new StoreRestApiImpl();
    }

    @Override
    public void getBrachInfoDetails(GetDetailedBranchInfoRequest request) {
        mStoreRestApi.getBranchInfoDetails(request.getEncryptedRequest(request));
    }

    @Override
    public void callRequestAccess(RequestForAccess requestForAccess) {
        mStoreRestApi.callRequestAccess(requestForAccess.getEncryptedRequest(requestForAccess));
    }

    @Override
    public void addBranchAsFavorite(int userId,int branchId) {
        // The interface names the first argument customerId; here it is userId, and it goes into
        // setCustomerId. For example, 42 and 3 give customer 42 and branch 3.
        BranchAsFavoriteRequest request = new BranchAsFavoriteRequest();
        request.setCustomerId(userId);
        request.setBranchId(branchId);
        mStoreRestApi.addBranchAsFavorite(request.getEncryptedRequest(request));
    }

    @Override
    public void removeBranchAsFavorite(int userId,int branchId) {
        // The request has the same shape as when adding a favorite; only the rest method called
        // differs.
        BranchAsFavoriteRequest request = new BranchAsFavoriteRequest();
        request.setCustomerId(userId);
        request.setBranchId(branchId);
        mStoreRestApi.removeBranchAsFavorite(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
