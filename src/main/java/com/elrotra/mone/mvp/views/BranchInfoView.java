/*
 * Callbacks for a branch detail screen. It receives the detailed branch info and the result of an
 * access request, toggles the favourite state, and shows progress or errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccessResponse;

public interface BranchInfoView extends BaseView {
    void setUpBranchInfo(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse);

    void requestAccessCallback(RequestForAccessResponse requestForAccessResponse);

    void showInternetConnectionError();

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();

    void addBranchAsFav();

    @Override
    void showError(String message);

    void removeBranchAsFav();
}
