package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;

/**
 * Basic interaction with the user Profile screen
 * 
 */
public interface UserProfileView extends BaseView {

	/**
	 * Callback to show error message when user leave the name field empty
	 * 
	 * @param message
	 *            (message to display on the UI)
	 */
	void nameError(String message);

	/**
	 * Callback to show error message when user leave the mobile number field
	 * empty
	 * 
	 * @param message
	 *            (message to display on the UI)
	 */
	void mobileNumberError(String message);

	/**
	 * Callback to show error message when user leave the country name field
	 * empty
	 * 
	 * @param message
	 *            (message to display on the UI)
	 */
	void selectCountry(String message);

	/**
	 * Callback to display Customer Information eg. Phone Number
	 * 
	 * @param customerInfoResponse
	 *            contains user information
	 */
	void onCustomerDetail(GetCustomerInfoResponse customerInfoResponse);

	/**
	 * Callback to show updated user profile information eg. Phone number after
	 * successfully updating the user profile information
	 * 
	 * @param customerInfoResponse
	 *            contains user information
	 */
	void onUpdateProfileSuccess(
			UpdateCustomerInfoResponse customerInfoResponse);

	/**
	 * Callback to show Progress Bar on screen, when application communicates
	 * with the server
	 */
	void showProgressbar();

	/**
	 * Callback to hide Progress Bar on screen, when application stops
	 * communicates with server
	 */
	void hideProgressbar();

	/**
	 * System call back to notify that country list may be updated
	 */
	void updateCountryList();

	/**
	 * Callback to show the error message, if any auto generated issue comes on
	 * the screen eg. Internet connection issue
	 * 
	 * @param message
	 *            (message to display on the UI)
	 */
	void showError(String message);

	/**
	 * Callback to show the error message, when internet connection is not
	 * available
	 */
	void showInternetConnectionError();
}
