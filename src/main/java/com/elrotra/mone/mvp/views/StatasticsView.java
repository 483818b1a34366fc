package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetStatasticsResponse;

/**
 * This interface provides all the operations which user can perform from
 * Statastics Screen
 */
public interface StatasticsView extends BaseView {

	/**
	 * Constant that specifies the request code while changing location
	 */
	int REQUEST_CODE_CHANGE_LOCATION = 1;

	/**
	 * Constant that specifies the request code while update your user profile
	 * information
	 */
	int REQUEST_CODE_UPDATE_PROFILE = 2;

	/**
	 * Constant that specifies the request code while redirecting to the catalog
	 */
	int REQUEST_CODE_CATALOG = 4;

	/**
	 * Constant that specifies the request code for enabling GPS to find user
	 * near by location
	 */
	int REQUEST_CODE_ENABLE_GPS = 16;

	/**
	 * Constant that specifies the request code while add any product in
	 * wishlist as favorite
	 */
	int REQUEST_CODE_FAV_LIST = 17;

	/**
	 * Constant that specifies the request code while checking order status,
	 * whether it is delivered or not
	 */
	int REQUEST_CODE_ORDER_STATUS = 18;

	/**
	 * Constant that specifies the request code while show customers list
	 */
	int REQUEST_CODE_CUSTOMERLIST = 19;

	/**
	 * Constant that specifies the request code for show the branch detail
	 */
	int REQUEST_CODE_BRANCH_DETAIL = 8;

	/**
	 * Constant that specifies the type of message which user communicates to
	 * other person as SMS
	 */
	int MESSAGE_TYPE_SMS = 1;

	/**
	 * Constant that specifies the type of message which user communicates to
	 * other person as email
	 */
	int MESSAGE_TYPE_EMAIL = 2;

	/**
	 * Constant that specifies the type of message which user communicates to
	 * other person as Push notification
	 */
	int MESSAGE_TYPE_PUSH = 3;

	/**
	 * Constant that specifies the order cart is empty
	 */
	int NO_ORDERS = 8;

	/**
	 * Constant that specifies the order cart is not empty
	 */
	int ORDERS = 9;

	/**
	 * Call-back to show the Statastic information on the screen
	 * 
	 * @param statasticsresponse
	 *            includes the statistics response
	 */
	void showStatastics(GetStatasticsResponse statasticsresponse);

	/**
	 * Call-back to add footer which is used to guide user to bring back in the
	 * Order inbox screen
	 */
	void addOrderInboxFooter();

}
