/*
 * Keeps its codes as interface constants, which every implementing view inherits and can name
 * without qualification.
 */
package com.elrotra.framework.mvp.views;

import android.app.Activity;

/**
 * Common view contract: progress display, error reporting and
 * result delivery, plus shared request and result codes.
 **/
public interface BaseView {
    /**
     * Codes overlap: 5 is both RC_BARCODE_CAPTURE and NO_GPS_FOUND, and 6 is both NOT_LOGGED_IN
     * and INTENT_BRANCH_LIST, so compare a code only against the set it was sent from.
     */
    int NO_NETWORK = 1;
    int HTTP_ERROR = 2;
    int ERROR = 3;
    int NOT_LOGGED_IN = 6;
    int RC_BARCODE_CAPTURE = 5;
    int NO_LOCATION_FOUND = 4;
    int NO_GPS_FOUND = 5;
    int INTENT_BRANCH_LIST = 6;
    int INVALID_QR_CODE = 7;
    int INVALID_APP_ID = 8;
    int NO_DATA = 16;
    int PRODUCT_NOT_VALID = 9;
    int REQUEST_CODE_LOGIN = 153;
    int NO_BRANCHES = 17;
    int NO_CATALOG_PRODUCTS = 18;
    int STORE_NOT_ACCESSIBLE = 19;
    int ADD_NEW_STORE = 20;
    int FROM_CART = 21;
    int IS_FROM_INIT = 22;
    int INFO_TAP = 23;
    int NO_CUSTOMER = 24;
    int NO_STATASTICS = 25;

    void showProgressbar();

    void hideProgressbar();

    void showError(String error);
    void showErrorDialog(int errorType, String message);

    void setViewFor(int requestType, int responseType, String response, String message);

    Activity getViewActivity();
}
