/*
 * Order inbox contract: it receives the OrderInboxResponse listing, adds a footer, shares a
 * catalog address and redirects to login; it extends BaseView, not LeftDrawerView.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.OrderInboxResponse;

public interface OrderInboxView extends BaseView
{

    /**
     * Each constant here has the same name and value in DashboardView, including NO_ORDERS at 8,
     * which equals REQUEST_CODE_BRANCH_DETAIL.
     */
    public static final int REQUEST_CODE_CHANGE_LOCATION = 1;
    public static final int REQUEST_CODE_UPDATE_PROFILE = 2;
    public static final int REQUEST_CODE_CATALOG = 4;
    public static final int REQUEST_CODE_BRANCH_DETAIL = 8;
    public static final int REQUEST_CODE_ENABLE_GPS = 16;
    public static final int REQUEST_CODE_FAV_LIST = 17;
    public static final int REQUEST_CODE_ORDER_STATUS = 18;

    public static final int NO_ORDERS = 8;
    public static final int ORDERS = 9;

    void showOrderListing(OrderInboxResponse orderInboxResponse);
    void addOrderInboxFooter();
    void shareCatalog(String address);
    void redirectToLoginScreen();
}
