/*
 * Callbacks for a customer filter screen. It uses the same constant values as CustomerListView,
 * apart from the message types and the list request code, and receives filtered customers through
 * onFilter.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.CustomerResponse;

public interface CustomerFilterView extends BaseView {
    int REQUEST_CODE_CHANGE_LOCATION = 1;
    int REQUEST_CODE_UPDATE_PROFILE = 2;
    int REQUEST_CODE_CATALOG = 4;
    int REQUEST_CODE_BRANCH_DETAIL = 8;
    int ORDERS = 9;
    int NO_ORDERS = 8;
    int REQUEST_CODE_ORDER_STATUS = 18;
    int REQUEST_CODE_FAV_LIST = 17;
    int REQUEST_CODE_ENABLE_GPS = 16;

    void addOrderInboxFooter();

    void onFilter(CustomerResponse customerResponse);
}
