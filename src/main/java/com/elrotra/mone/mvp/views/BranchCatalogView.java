/*
 * Callbacks for a branch catalog screen that also carries the left-drawer contract. A presenter
 * loads catalog products, toggles the branch favourite state, shares catalog or store links,
 * passes an app-config intent and reports when Play services are missing or unreachable.
 */
package com.elrotra.mone.mvp.views;

import android.content.Intent;

import com.elrotra.model.entities.GetCatalogProductsResponse;

public interface BranchCatalogView extends LeftDrawerView {
    /**
     * These codes use the same values as the matching codes in BannerListView (1–6 and 16–19).
     */
    int REQUEST_CODE_BRANCH_DETAIL = 1;
    int REQUEST_CODE_PRODUCT = 2;
    int REQUEST_CODE_CHANGE_LOCATION = 3;
    int REQUEST_CODE_UPDATE_PROFILE = 4;
    int REQUEST_CODE_CATALOG = 5;
    int REQUEST_CODE_CHECKMOBILEMUMBER = 6;
    int REQUEST_CODE_ENABLE_GPS = 16;
    int REQUEST_CODE_FAV_LIST = 17;
    int REQUEST_CODE_CREATE_STORE = 18;
    int REQUEST_CODE_SEARCH_CATALOG = 19;

    @Override
    void showProgressbar();

    @Override
    void hideProgressbar();

    void loadCatalog(GetCatalogProductsResponse getCatalogProductsResponse);

    void changeListItemView();

    void showInternetConnectionError();

    void redirectToInitCatalog(String s);

    void addBranchAsFav();

    void removeBranchAsFav();

    void shareCatalog(String sharableUrl);

    void shareMyStore(String sharableUrl);

    void playServiceNotAvailable(int status);

    @Override
    void showError(String message);

    @Override
    void showErrorDialog(int errorMsg, String errorTitle);

    void onAppConfig(Intent appConfigIntent);

    void unableToConnectPlayService();

    void refreshDrawerList(int position);
}
