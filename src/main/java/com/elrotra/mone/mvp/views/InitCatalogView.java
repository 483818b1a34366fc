/*
 * Contract for the first catalog step: it receives the store-branch list, reports an invalid code
 * and moves on to the next screen.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetStoreBranchesResponse;

public interface InitCatalogView extends BaseView {
    /**
     * Value 4 here, while ProductListingView uses 6 for REQUEST_CODE_CHECKMOBILEMUMBER.
     */
    public static final int REQUEST_CODE_CHECKMOBILEMUMBER = 4;

    void setBranchList(GetStoreBranchesResponse getStoreBranchesResponse);

    void onInvalidCode();

    void openNextScreen();
    void showInternetConnectionError();
}
