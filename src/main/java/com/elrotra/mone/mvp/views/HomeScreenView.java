/*
 * Home screen contract: request-code constants, a connectivity error, loadRespectiveFragment, and
 * the two Play services failure callbacks that LoginView also declares.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface HomeScreenView extends BaseView
{
    /**
     * These six codes carry the same values as the matching names in DashboardView and
     * OrderInboxView.
     */
    public static final int REQUEST_CODE_CHANGE_LOCATION = 1;
    public static final int REQUEST_CODE_UPDATE_PROFILE = 2;
    public static final int REQUEST_CODE_CATALOG = 4;
    public static final int REQUEST_CODE_BRANCH_DETAIL = 8;

    public static final int REQUEST_CODE_ENABLE_GPS = 16;
    public static final int REQUEST_CODE_FAV_LIST = 17;

    void showInternetConnectionError();

    void loadRespectiveFragment();

    void unableToConnectPlayService();
    void playServiceNotAvailable(int errorCode);
}
