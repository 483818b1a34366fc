package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.LocationSuggestions;

import java.util.ArrayList;

/**
 * This interface provides all the operations which user can perform on Search
 * Locality screen
 */
public interface SearchLocalityView extends BaseView {

	/**
	 * Constant that specifies the request code while redirecting user to the
	 * Location Settings of your device to change location service setting to
	 * near by location
	 */
	int REQUEST_CODE_ENABLE_GPS = 16;

	/**
	 * Call-back to get current view that user can interact with
	 * 
	 * @param viewtype
	 *            specifies the form of the control that the operating system
	 *            uses to display an object. For example Edit-text,Button etc.
	 */
	void setView(int viewtype);

	/**
	 * Call-back to provide the error message
	 * 
	 * @param tag
	 *            identifies the dialog
	 * @param message
	 *            message to show on UI.
	 */
	public void showErrorDialog(int tag, String message);

	/**
	 * Call-back to show the suggestion on the Search Locality screen
	 * 
	 * @param locationSuggestions
	 *            list of location suggestions
	 */
	void loadSuggestions(ArrayList<LocationSuggestions> locationSuggestions);

	/**
	 * Call-back to provide that unable to connect Google play service to start
	 * identifying user location
	 */
	void unableToConnectPlayService();

	/**
	 * Call-back to provide the reason for which Google play service is not
	 * available
	 * 
	 * @param errorCode
	 *            specifies the error code for which Google play services is not
	 *            available
	 */
	void playServiceNotAvailable(int errorCode);

	/**
	 * Call-back to display Progress Bar
	 */
	void showProgressbar();

	/**
	 * Call-back to hide Progress Bar
	 */
	void hideProgressbar();

	/**
	 * Call-back to provide the error message, if any auto generated issue comes
	 * on the screen eg. Internet connection issue
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void showError(String message);

	/**
	 * Call-back to show the internet connection error
	 */
	void showInternetConnectionError();
}
