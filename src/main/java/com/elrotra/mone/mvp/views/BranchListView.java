/*
 * A presenter fills the list from GetStoreBranchesResponse, opens the next screen for a chosen
 * StoreBranches entry or redirects to the initial catalog with a message, and reports progress and
 * errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetStoreBranchesResponse;

/*

   This is the view for the branch list

*/
public interface BranchListView extends BaseView {
    void setUpBranchList(GetStoreBranchesResponse storeBranchesResponse);

    void openNextRespectiveScreen(GetStoreBranchesResponse.StoreBranches storeBranches);

    void redirectToInitCatalog(String message);

    @Override
    void showError(String error);

    void showInternetConnectionError();

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();
}
