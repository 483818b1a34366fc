/*
 * Callbacks for a customer list screen: showing customers, adding an inbox footer and confirming a
 * sent message.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.CustomerResponse;

public interface CustomerListView extends BaseView {
    int REQUEST_CODE_CHANGE_LOCATION = 1;
    int REQUEST_CODE_UPDATE_PROFILE = 2;
    int REQUEST_CODE_CATALOG = 4;
    int REQUEST_CODE_BRANCH_DETAIL = 8;
    int REQUEST_CODE_CUSTOMERLIST = 19;
    /**
     * Message types 1–3 select SMS, email or push. NO_ORDERS shares the value 8 with
     * REQUEST_CODE_BRANCH_DETAIL.
     */
    int MESSAGE_TYPE_SMS = 1;
    int MESSAGE_TYPE_EMAIL = 2;
    int MESSAGE_TYPE_PUSH = 3;
    int ORDERS = 9;
    int NO_ORDERS = 8;
    int REQUEST_CODE_ORDER_STATUS = 18;
    int REQUEST_CODE_FAV_LIST = 17;
    int REQUEST_CODE_ENABLE_GPS = 16;

    void showCustomerList(CustomerResponse customerResponse);

    void addOrderInboxFooter();

    void onSuccessfulMessageSent();
}
