/*
 * Dashboard screen contract: it extends LeftDrawerView, so an implementor supplies every drawer
 * navigation method plus the three callbacks here, and shares these integer constants with its
 * caller.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.GetDashboardResponse;

public interface DashboardView extends LeftDrawerView {

     int REQUEST_CODE_CHANGE_LOCATION = 1;
     int REQUEST_CODE_UPDATE_PROFILE = 2;
     int REQUEST_CODE_CATALOG = 4;
     int REQUEST_CODE_BRANCH_DETAIL = 8;
     int REQUEST_CODE_ENABLE_GPS = 16;
     int REQUEST_CODE_FAV_LIST = 17;
     int REQUEST_CODE_ORDER_STATUS = 18;

     int REQUEST_CODE_CHANGE_PASSWORD=20;


     /**
      * Duration types 1 to 6 overlap the request-code values 1, 2 and 4, so they must not be
      * compared against request codes.
      */
     int DURATION_TYPE_TODAY = 1;
     int DURATION_TYPE_YESTERDAY = 2;
     int DURATION_TYPE_THIS_WEEK = 3;
     int DURATION_TYPE_LAST_WEEK = 4;
     int DURATION_TYPE_THIS_MONTH = 5;
     int DURATION_TYPE_LAST_MONTH = 6;

     /**
      * NO_ORDERS equals REQUEST_CODE_BRANCH_DETAIL (8), so the two groups are told apart only by
      * context.
      */
     int NO_ORDERS = 8;
     int ORDERS = 9;

     void setDashboard(GetDashboardResponse getDashboardResponse);

     void addOrderInboxFooter();

    void shareCatalog(String adress);

}
