/*
 * Search results arrive through loadSuggestions. setView switches the screen by an int mode, and
 * errors come as text, a dialog or a connectivity error.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.BranchSearchResponse;

/*

   This is the view for searching branch

*/
public interface BranchSearchView extends BaseView {
    void loadSuggestions(BranchSearchResponse branchSearchResponse);

    void setView(int setFor);

    @Override
    void showError(String error);

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();

    void showInternetConnectionError();

    @Override
    void showErrorDialog(int resId, final String message);
}
