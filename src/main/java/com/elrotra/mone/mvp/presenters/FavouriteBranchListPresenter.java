/*
 * Loads a customer's favourite branches page by page and removes branches from that list,
 * reporting results to a FavouriteBranchView. The customer id is decrypted from the "login"
 * preferences once in the constructor and reused by every request. Replies come back on a private
 * EventBus that the use-case controller is built with. Handlers are picked by event type: a
 * branches response, a Boolean removal result, an ApiError or a String.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.domain.FavouriteBranchListUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetFavoriteBranchesRequest;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.FavouriteBranchView;

import de.greenrobot.event.EventBus;

public class FavouriteBranchListPresenter implements Presenter {

    private static final String TAG = "FavouriteBranchListPresenter";
    private static final int NOT_LOGGED_IN = 1;
    private static final int NO_NETWORK = 2;
    private static final int HTTP_ERROR = 4;
    private static final int SHOW_BRANCHES = 8;
    private static final int INVALID_APP_ID = 16;
    private static final int INVALID_STORE = 32;
    public boolean canAccessStore;
    public boolean isStorePrivate;
    public boolean openProductInfo;
    public int miStoreId;
    public int customerId = 0;
    private final FavouriteBranchView mView;
    private double mdCurrentLatitude = 1000;
    private double mdCurrentLongitude = 1000;
    EventBus mEventBus = new EventBus();
    private final FavouriteBranchListUseCaseController mController = new FavouriteBranchListUseCaseController(mEventBus);


    public FavouriteBranchListPresenter(FavouriteBranchView branchListView) {
        mView = branchListView;
        SharedPreferences preferences = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        // Stored encrypted; a missing value gives customer id 0.
        String id = preferences.getString("customerId", null);

        try {
            customerId = id != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(id)) : 0;
        } catch (NumberFormatException nfe) {
            // a malformed stored id leaves customerId at 0
        }
    }


    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ApiError apiError) {
        mView.hideProgressbar();
        mView.setViewFor(3, 0, apiError.getMessage(), "");
    }

    /**
     * Any String posted on this bus shows the no-network state; the text itself is ignored.
     */
    @SuppressWarnings("unused")
    public void onEvent(String errorMessage) {
        mView.hideProgressbar();

        mView.setViewFor(NO_NETWORK, 0, "", "");
    }

    @SuppressWarnings("unused")
    public void onEvent(GetFavoriteBranchesResponse branchesResponse) {

        mView.hideProgressbar();
        mView.setUpFavouriteBranchList(branchesResponse);

    }

    /**
     * The view is notified only when the result is false; a true result just hides the progress
     * bar.
     */
    @SuppressWarnings("unused")
    public void onEvent(Boolean isRemoved) {

        mView.hideProgressbar();
        if (!isRemoved) {
            mView.onRemoveBranchAsFav();
        }

    }

    /**
     * Pagination requests skip the progress bar. When offline, they show a connection error
     * instead of changing the whole view state, so pages already loaded stay visible.
     */
    public void getFavouriteBranches(int pageNumber, int pageSize, boolean isPaginationRequest) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            if (!isPaginationRequest)
                mView.showProgressbar();

            GetFavoriteBranchesRequest branchRequest = new GetFavoriteBranchesRequest();
            branchRequest.setCustomerId(customerId);

            branchRequest.setPageIndex(pageNumber);
            branchRequest.setPageSize(pageSize);

            mController.getFavouriteBranchList(branchRequest);
        } else {
            if (isPaginationRequest) {
                mView.showInternetConnectionError();
            } else {
                mView.setViewFor(1, 0, "", "");
            }
        }
    }

    /**
     * Sends the decrypted customer id with the branch id; the outcome arrives as the Boolean
     * event.
     */
    public void removeBranchAsFavorite(int branchId) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.removeBranchAsFavorite(customerId, branchId);
        } else
            mView.showInternetConnectionError();

    }
}
