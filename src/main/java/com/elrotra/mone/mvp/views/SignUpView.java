package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

/**
 * This interface provides all the operations which user can perform on SignUp
 * Screen
 */
public interface SignUpView extends BaseView {

	/**
	 * Call-back to provide the error message while selecting dialog button in
	 * Alert dialog
	 * 
	 * @param tag
	 *            contains specific tag to identify the button
	 * @param message
	 *            message to show on UI.
	 */
	public void showDialogForMessage(int tag, String message);

	/**
	 * Call-back to get the Google Client object
	 * 
	 * @return Google Client object
	 */
	GoogleApiClient getGoogleClient();

	/**
	 * Call-back to get the FirebaseAuth Object
	 * 
	 * @return FirebaseAuth Object
	 */
	FirebaseAuth getFirebaseAuth();

	/**
	 * Call-back to show the internet connection error
	 */
	void showInternetConnectionError();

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
	 * Call-back to provide the error message when user enter password and
	 * confirm password both are not same
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void passwordNotMatching(String message);

	/**
	 * Call-back to provide the error message when user enter the invalid email
	 * format
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void invalidEmail(String message);

	/**
	 * Call-back to provide the error message when user enter short length of
	 * password
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void invalidPassword(String message);

	/**
	 * Call-back to provide the error message when user leave the name Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void nameError(String message);

	/**
	 * Call-back to provide the error message when user leave the Confirm
	 * password Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void invalidConfPassword(String message);

	/**
	 * Call-back to provide the error message when user leave the country name
	 * Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void selectCountry(String message);

	/**
	 * Call-back to provide the error message when user does not check the
	 * Terms&Condition checkbox
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void termConditionError(String message);

	/**
	 * Call-back to provide the error message when user leave the GST Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void gstError(String message);

	/**
	 * Call-back to provide the error message when user leave the PAN Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void panError(String message);

	/**
	 * Call-back to provide the error message when user leave the mobile number
	 * Empty or entered invalid mobile number format
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void mobileNumberError(String message);

	/**
	 * Call-back to provide the error message when user leave the Upload Catalog
	 * file Empty
	 * 
	 * @param message
	 *            message to show on UI.
	 */
	void uploadFileError(String message);

	/**
	 * Call-back to show success message after successfully registering a new
	 * user
	 * 
	 * @param response
	 *            contains the registration response message
	 */
	void onRegistrationSuccess(String response);

	/**
	 * Call-back to show Layout of verification dialog
	 */
	void showVerificationDialog();
}
