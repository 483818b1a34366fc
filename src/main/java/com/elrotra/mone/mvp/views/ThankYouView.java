package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

/**
 * Basic interaction with the Thank you screen which is shown to the user after
 * completion payment details(Payment Success)
 * 
 */
public interface ThankYouView extends BaseView {

	/**
	 * Callback to redirect user to Detail Order screen
	 * 
	 */
	void redirectToDetailScreen();

	/**
	 * Callback to redirect user to MarketPlace screen
	 * 
	 */
	void redirectToMarketPlace();

	/**
	 * Callback to show the error message, if any auto generated issue comes on
	 * the screen eg. Internet connection issue
	 */
	void showInternetConnectionError();

}
