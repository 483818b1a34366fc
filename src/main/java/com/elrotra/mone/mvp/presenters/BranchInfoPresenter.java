/*
 * Loads a branch's details, sends access requests and marks or unmarks the branch as favorite,
 * each after a connectivity check and with the progress bar shown. Requests go through a
 * BranchInfoUseCaseController. Replies arrive on the app-wide MoneApp bus at the onEvent
 * overloads, matched by event type, which hide progress and update the BranchInfoView; they arrive
 * only between registerBus and unRegisterBus.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.BranchInfoUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetDetailedBranchInfoRequest;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccess;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.BranchInfoView;

public class BranchInfoPresenter implements Presenter {

    private static final String TAG = "BranchInfoPresenter";
    private final BranchInfoUseCaseController mController;
    private final BranchInfoView mView;
    /**
     * Copied into each branch info request, so it must be set before getBranchInfo.
     */
    private  boolean isQrCodeScanned;

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public BranchInfoPresenter(BranchInfoView branchInfoView) {
        mController = new BranchInfoUseCaseController();
        mView = branchInfoView;
    }


    public void getBranchInfo(int storeId, int branchId) {
        AppLog.i(TAG, "doCountryList()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            GetDetailedBranchInfoRequest getDetailedBranchInfoRequest = new GetDetailedBranchInfoRequest();
            getDetailedBranchInfoRequest.setStoreId(storeId);
            getDetailedBranchInfoRequest.setBranchId(branchId);
            // Sends 1000 for both coordinates, the value the catalog presenter uses for an unknown
            // position, so no device location goes with this request.
            getDetailedBranchInfoRequest.setLatitude(1000);
            getDetailedBranchInfoRequest.setLongitude(1000);
            getDetailedBranchInfoRequest.setQRCodeScanned(isQrCodeScanned);
            mController.getBrachInfoDetails(getDetailedBranchInfoRequest);
        } else {
            // Offline, this sets view state 1 without showing progress, while the other actions
            // call showInternetConnectionError.
            mView.setViewFor(1, 0, "", "");
        }

    }

    public void callRequestAccess(int customerId, int storeId, int pushNotBranchId, String reason) {

        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            RequestForAccess requestForAccess = new RequestForAccess();
            requestForAccess.setCustomerId(customerId);
            requestForAccess.setPushBranchId(pushNotBranchId);
            requestForAccess.setStoreId(storeId);
            requestForAccess.setRequestText(reason);
            mController.callRequestAccess(requestForAccess);
        } else {
            mView.showInternetConnectionError();
        }

    }

    public void addBranchAsFavorite(int branchId, int customerId) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            // Arguments are forwarded as branch id, then customer id.
            mController.addBranchAsFavorite(branchId, customerId);
        } else {
            mView.showInternetConnectionError();
        }
    }

    public void removeBranchAsFavorite(int branchId, int customerId) {

        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.removeBranchAsFavorite(branchId, customerId);
        } else {
            mView.showInternetConnectionError();
        }
    }

    @Override
    public void registerBus() {
        // Registers without checking, so callers must pair each call with one unRegisterBus.
        MoneApp.getEventBus().register(this);

    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void onEvent(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {
        mView.setUpBranchInfo(getDetailedBranchInfoResponse);
        mView.hideProgressbar();
    }

    public void onEvent(RequestForAccessResponse requestForAccessResponse) {
        mView.requestAccessCallback(requestForAccessResponse);
        mView.hideProgressbar();
    }

    /**
     * Handles both add and remove replies: true marks the branch as favorite and false unmarks it.
     */
    public void onEvent(Boolean isFavorite) {
        mView.hideProgressbar();
        if (isFavorite) {
            mView.addBranchAsFav();
        } else {
            mView.removeBranchAsFav();
        }

    }

    public void onEvent(ApiError apiError) {
        mView.hideProgressbar();
        // Shows state 3 with the message but passes 0 instead of the error's status code.
        mView.setViewFor(3, 0, apiError.getMessage(), "");

    }

    /**
     * Any String event is treated as an HTTP failure and shows state 2 with no message.
     */
    public void onEvent(String httpError) {
        mView.hideProgressbar();
        mView.setViewFor(2, 0, "", "");
    }

}
