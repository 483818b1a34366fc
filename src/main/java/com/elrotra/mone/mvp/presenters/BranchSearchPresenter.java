/*
 * Debounces the user's branch searches and passes the results to the view. Each call to
 * searchBranch cancels any pending search by shutting down the single-thread scheduler, creates a
 * new one, and schedules the new text one second later. As a result, only text left unchanged for
 * that long reaches searchBranchApi, which runs on the UI thread. With a connection,
 * searchBranchApi sends the request through the use-case controller. The reply arrives later on
 * the event bus at an onEvent method, which hides the progress bar and hands results or errors to
 * the view, once registerBus has been called.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.BranchSearchUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BranchSearchRequest;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.BranchSearchView;
import com.elrotra.mone.utils.HttpUtility;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BranchSearchPresenter implements Presenter {
    private static final String TAG = BranchSearchPresenter.class.getSimpleName();
    private final BranchSearchView mView;
    private final BranchSearchUseCaseController mController;
    private final SharedPreferences mLoginPref;
    /**
     * Zero when no customer id is stored or the decrypted value is not a number; it is sent with
     * every search request.
     */
    private int customerId;
    /**
     * Replaced rather than reused, because a shut-down executor rejects new tasks.
     */
    private ScheduledExecutorService searchScheduler = Executors.newScheduledThreadPool(1);

    public BranchSearchPresenter(BranchSearchView aBranchSearchView) {
        mView = aBranchSearchView;
        mController = new BranchSearchUseCaseController();
        mLoginPref = MoneApp.getSharedPreference("login", 0);
        String customerIdstr = mLoginPref.getString("customerId", null);
        try {
            // A NumberFormatException leaves the field at its default of 0.
            customerId = customerIdstr == null ? 0 : Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdstr));
        } catch (NumberFormatException anException) {
        }
    }

    @Override
    public void registerBus() {
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void searchBranch(final String newSearchText) {
        // shutdownNow cancels the delayed task from the previous call, so typing "ban" and then
        // "bank" within a second sends only "bank". A new executor is needed afterwards because
        // the old one accepts no further tasks.
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();
            searchScheduler = Executors.newScheduledThreadPool(1);
        }

        searchScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // The timer fires on the executor's thread, so starting the request and updating
                // the view are moved to the UI thread.
                mView.getViewActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        searchBranchApi(newSearchText);
                    }
                });
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    private void searchBranchApi(String newSearchText) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            BranchSearchRequest branchSearchRequest = new BranchSearchRequest();
            branchSearchRequest.setCustomerId(customerId);
            branchSearchRequest.setSearchTerm(newSearchText);
            mView.showProgressbar();
            mController.searchBranch(branchSearchRequest);

        } else {
            // Without connectivity no request is made and no progress bar is shown; the view is
            // told directly.
            mView.setViewFor(1, 0, "", "");
        }
    }

    public void onEvent(BranchSearchResponse aBranchSearchResponse) {
        AppLog.i(TAG, "onEvent: " + aBranchSearchResponse);
        mView.hideProgressbar();
        mView.loadSuggestions(aBranchSearchResponse);
    }

    public void onEvent(ApiError aApiError) {
        AppLog.i(TAG, "onEvent aApiError:" + aApiError.getStatusCode() + ":" + aApiError.getMessage());
        mView.hideProgressbar();
        mView.showErrorDialog(aApiError.getStatusCode(), aApiError.getMessage());
    }

    /**
     * Turns a raw HTTP status code into a message via HttpUtility.
     */
    public void onEvent(int aHttpError) {
        AppLog.i(TAG, "onEvent: httpErrorCode");
        mView.hideProgressbar();
        mView.showError(HttpUtility.getHttpErrorMessage(mView.getViewActivity(), aHttpError));
    }

    /**
     * Unlike searchBranch, this cancels any pending search without scheduling a new one, and it
     * creates a new scheduler in every case.
     */
    public void shutDownSchedulerAndCreateNew() {
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();
        }
        searchScheduler = Executors.newScheduledThreadPool(1);
    }
}
