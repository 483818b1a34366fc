/*
 * Turns API errors, and any String event posted on the app-wide bus, into error states on an
 * OrderHistoryView, hiding the progress bar first in both cases.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.BranchListUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.model.entities.ApiError;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.OrderHistoryView;

public class OrderHistoryPresenter implements Presenter {

    private static final String TAG = "OrderHistoryPresenter";

    private final BranchListUseCaseController mController = new BranchListUseCaseController();
    private final OrderHistoryView mView;

    public OrderHistoryPresenter(OrderHistoryView orderHistoryView) {
        mView = orderHistoryView;
    }

    @Override
    public void registerBus() {
        // Registers on the shared application bus, so this presenter also receives events that
        // other components post there.
        MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    public void onEvent(ApiError error) {
        mView.hideProgressbar();
        mView.setViewFor(3, 0, error.getMessage(), "");
    }

    /**
     * Any String event on the shared bus is treated as a failure, and its text is not shown.
     */
    public void onEvent(String error) {

        mView.hideProgressbar();
        mView.setViewFor(2, 0, "", "");
    }
}
