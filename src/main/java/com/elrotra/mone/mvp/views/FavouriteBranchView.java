/*
 * Favourite-branch list contract: it receives the list response, reports removal of a branch as
 * favourite, and shows progress or errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;

public interface FavouriteBranchView extends BaseView {
    /**
     * Values 4 and 8 match the catalog and branch-detail codes in DashboardView and
     * HomeScreenView.
     */
    public static final int REQUEST_CODE_CATALOG = 4;
    public static final int REQUEST_CODE_BRANCH_DETAIL = 8;
    void showInternetConnectionError();
    void setUpFavouriteBranchList(GetFavoriteBranchesResponse getFavoriteBranchesResponse);
    void showProgressbar();
    void hideProgressbar();
    void showError(String error);
    void onRemoveBranchAsFav();
}
