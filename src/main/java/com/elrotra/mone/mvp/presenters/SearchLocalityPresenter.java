/*
 * Debounces locality search while the user types. Each call to searchLocality cancels any pending
 * search and schedules the new text to be sent one second later, so only the text left after a
 * one-second pause is looked up. The delayed task moves onto the activity's UI thread before it
 * touches the view and hands a SearchRequest to the SearchLocalityUseCaseController. Suggestion
 * lists and errors come back to the onEvent handlers while registerBus has this presenter on the
 * app-wide event bus.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.SearchLocalityUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.model.entities.SearchRequest;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.SearchLocalityView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SearchLocalityPresenter implements Presenter {

    private static final String TAG = "SearchLocalityPresenter";
    private final SearchLocalityView mSearchLocalityView;
    private final SearchLocalityUseCaseController mSearchLocalityController;
    /**
     * This single-thread scheduler is replaced, not reused, each time a pending search is
     * cancelled, which is why the field is not final.
     */
    private ScheduledExecutorService searchScheduler;

    public SearchLocalityPresenter(SearchLocalityView view) {
        searchScheduler = Executors.newScheduledThreadPool(1);
        mSearchLocalityView = view;
        mSearchLocalityController = new SearchLocalityUseCaseController();
    }

    @Override
    public void registerBus() {
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void searchLocality(final String newSearchText) {
        // shutdownNow drops the queued search, and a shut-down executor accepts no new work, so a
        // fresh one is created. For example, "Ba" at 0 ms and "Ban" at 400 ms: the first task is
        // dropped and only "Ban" is searched at about 1400 ms.
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();

            searchScheduler = Executors.newScheduledThreadPool(1);
        }

        searchScheduler.schedule(new Runnable() {
            @Override
            public void run() {

                // The scheduler thread is not the UI thread, so the view calls are posted to the
                // activity first.
                mSearchLocalityView.getViewActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        searchLocalities(newSearchText);

                    }
                });

            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    private void searchLocalities(String newSearchText) {
        if (NetworkUtils.getConnectivityStatus(mSearchLocalityView.getViewActivity())) {
            mSearchLocalityView.showProgressbar();

            SearchRequest searchRequest = new SearchRequest();
            searchRequest.setRequestText(newSearchText);

            mSearchLocalityView.showProgressbar();
            mSearchLocalityController.searchLocality(searchRequest);
        } else {
            // When offline, this calls setViewFor with code 1 and empty messages instead of
            // sending a request.
            mSearchLocalityView.setViewFor(1, 0, "", "");
        }
    }

    public void onEvent(ArrayList<LocationSuggestions> results) {
        mSearchLocalityView.loadSuggestions(results);
    }

    public void onEvent(ApiError apiError) {
        mSearchLocalityView.hideProgressbar();
        mSearchLocalityView.showErrorDialog(apiError.getStatusCode(), apiError.getMessage());
    }

    public void onEvent(HttpError httpError) {
        mSearchLocalityView.hideProgressbar();
        // Unlike the other presenters, this passes the real HTTP error code to setViewFor along
        // with the resolved message.
        mSearchLocalityView.setViewFor(2, httpError.getHttpErrorCode(), httpError.getHttpErrorMessage(mSearchLocalityView.getViewActivity()), "");
    }

    /**
     * Cancels any pending search without scheduling a new one, and always leaves a fresh scheduler
     * ready for the next searchLocality call.
     */
    public void shutDownSchedulerAndCreateNew() {
        if (!searchScheduler.isShutdown() || !searchScheduler.isTerminated()) {
            searchScheduler.shutdownNow();
        }
        searchScheduler = Executors.newScheduledThreadPool(1);
    }
}
