/*
 * Decides where the user goes after launch and then closes itself. onCreate binds the error view
 * and creates a presenter whose bus stays registered until onDestroy. It then trusts a stored
 * customer id, sends the user to login, or, when the doAutoLogin extra is set, lets the presenter
 * authenticate. loadRespectiveFragment registers the chat user, opens the dashboard or banner
 * list, may stack the profile screen on top, and finishes. Failures reach the error view through
 * setViewFor, and its retry button calls onRetry, which authenticates again for some failed calls.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.elrotra.mone.mvp.presenters.HomeScreenPresenter;
import com.elrotra.mone.mvp.views.HomeScreenView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.FilterChangeListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

public class HomeScreenActivity extends BaseScreen implements View.OnClickListener, HomeScreenView, FilterChangeListener, ErrorView.RetryListener {

	private final static String TAG = "HomeScreenActivity";

	private HomeScreenViewHolder mViewHolder;

	/**
	 * Static so getContext() can hand out the last created instance; it is cleared when that
	 * activity is destroyed.
	 */
	private static Context mContext;
	public HomeScreenPresenter mHomeScreenPresenter;
	private String msCustomerId;
	/**
	 * Last view code passed to setViewFor (1 no internet, 2 HTTP, 3 server); onRetry switches on
	 * it.
	 */
	private int miCurrentView;
	/**
	 * Login preference name taken from the launching intent and handed on to the profile screen.
	 */
	private String loginPreference;
	private int authId;

	/**
	 * Returns null before any home screen is created and after the last created one is destroyed.
	 */
	public static Context getContext() {
		return mContext;
	}

	//	This function is called to check whether mobile no. and email id exists or not.
//	If any one is not there, then user be prompted to visit profile screen
	private void showUserProfileIfNeeded(String loginPreference) {
		String encryptedCustMobile = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerMobile", "");
		String custMobile = "";

		String email = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("email", "");
		// The mobile is read from the encrypted login entry, falling back to the user_info entry,
		// and decrypted; a missing mobile or a missing email opens the profile screen.
		if (encryptedCustMobile == null || TextUtils.isEmpty(encryptedCustMobile)) {
			String userInfoPref = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("customerMobile", "");

			if (userInfoPref != null && !TextUtils.isEmpty(userInfoPref)) {
				custMobile = CryptLibUtil.M1Decrypt(userInfoPref);
			}
		} else {
			custMobile = CryptLibUtil.M1Decrypt(encryptedCustMobile);
		}

		if (TextUtils.isEmpty(custMobile) || TextUtils.isEmpty(email)) {
			Intent intent = new Intent(this, UserProfileActivity.class);
			intent.putExtra("IsFromHome", true);
			intent.putExtra("loginPreferenceName", loginPreference);
			// Started for a result with request code 2.
			startActivityForResult(intent, 2);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned first, so getContext returns this instance during the rest of creation.
		mContext = this;
		// Window features must be requested before any content is set, so this runs before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		Utility.doEnterExtiAnimation(getWindow());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		AppLog.d(TAG, "onCreate()");

		// The holder binds mErrorView before the retry listener is attached to it; the bus
		// registered here is released in onDestroy.
		mViewHolder = new HomeScreenViewHolder(this);
		mHomeScreenPresenter = new HomeScreenPresenter(this);
		mHomeScreenPresenter.registerBus();
		mHomeScreenPresenter.onStart();
		mViewHolder.mErrorView.setOnRetryListener(this);

		try {
			// Without doAutoLogin, a stored customer id counts as a finished login and routing
			// happens at once; with it, authentication is left to the presenter.
			boolean doAutoLogin = getIntent().getBooleanExtra("doAutoLogin", false);
			if (!doAutoLogin) {
				msCustomerId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
				if (msCustomerId != null) {
					loginPreference = getIntent().getStringExtra("loginPreferenceName");

					mHomeScreenPresenter.setUserAuthenticated(true);
					loadRespectiveFragment();
				} else {
					redirectUserToLoginScreen();
				}
			} else {
				mHomeScreenPresenter.setUserAuthenticated(false);
				loginPreference = getIntent().getStringExtra("loginPreferenceName");
				authenticateUser();
			}
		} catch (NullPointerException e) {
			AppLog.e(TAG, e.getMessage());
		}
	}

	private void authenticateUser() {
		mHomeScreenPresenter.authenticateUser();
	}

	@Override
	public void loadRespectiveFragment() {


		// When a token is available it is re-broadcast locally as a completed registration to any
		// receiver of registrationComplete.
		String gcmToken = FirebaseInstanceId.getInstance().getToken();
		if (!TextUtils.isEmpty(gcmToken)) {
			// Broadcast the current token as a completed registration.
			Intent registrationComplete = new Intent("registrationComplete");
			registrationComplete.putExtra("gcm_token", gcmToken);
			LocalBroadcastManager.getInstance(HomeScreenActivity.this).sendBroadcast(registrationComplete);
		}


		AppLog.e("loadRespectiveFragment", "loadRespectiveFragment");

		String phone = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("tokenId", "");

		boolean isDeviceRegistered;
		isDeviceRegistered = !"".equalsIgnoreCase(phone);

		SharedPreferences preferences = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
		int country = preferences.getInt("customerCountry", 0);
		tokenId = preferences.getString("tokenId", "");
		deviceId = preferences.getString("deviceId", "");
		String encryptedCustomerId = preferences.getString("customerId", null);
		String userName = preferences.getString("name", null);
		// Stays 0 when no id is stored, which skips the chat registration below.
		int nCustomerId = 0;

		try {
			if (userName != null)
				userName = CryptLibUtil.M1Decrypt(userName);
			else
				userName = "";

			if (encryptedCustomerId != null) {
				// A stored id that decrypts to non-numeric text throws NumberFormatException,
				// caught below.
				nCustomerId = Integer.parseInt(CryptLibUtil.M1Decrypt(encryptedCustomerId));
			}

			// Registers the user with Firebase under the decrypted id, marked offline with
			// platform 1, then starts the message service.
			if (nCustomerId != 0) {
				FirebaseUser firebaseUser = new FirebaseUser();
				firebaseUser.setUser_name(userName);
				firebaseUser.setPresense(false);
				firebaseUser.setPlatform(1);
				firebaseUser.setUser_id(Utility.getUserDetailsFromPref().getCustomerId());
				FirebaseUtils.registerUser(nCustomerId, firebaseUser);

				startService(MoneApp.getMessageServiceIntent());
			}
		} catch (NumberFormatException exception) {
			// An unparsable customer id skips the chat registration.
		}


		// Merchants go to the dashboard unless the app runs catalog-only; everyone else lands on
		// the banner list for the app's static store and branch.
		if (mHomeScreenPresenter.isMerchant() && !MoneApp.isCatalogOnly()) {
			startActivity(new Intent(HomeScreenActivity.this.getViewActivity(), DashboardActivity.class));
		} else {
			Intent intent = new Intent(this, BannerListActivity.class);
			intent.putExtra("StoreId", MoneApp.getStaticStoreId());
			intent.putExtra("BranchId", MoneApp.getStaticBranchId());
			startActivity(intent);
		}
		// the profile goes on top of the next screen, not under it
		showUserProfileIfNeeded(loginPreference);
		hideProgressbar();
		// The home screen closes after routing, so Back from the next screen does not return here.
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppLog.d("onStart", "onStart mHomeScreenPresenter");
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppLog.d("onStop", "onStop mHomeScreenPresenter");
	}

	@Override
	protected void onDestroy() {
		AppLog.d("onDestroy", "onStop mHomeScreenPresenter");
		mHomeScreenPresenter.unRegisterBus();
		mHomeScreenPresenter.onStop();
		// Cleared only if no newer home screen has replaced the static reference in the meantime.
		if (mContext == this) {
			mContext = null;
		}
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public Activity getViewActivity() {
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void showError(String error) {
		hideProgressbar();
		// Presenter errors use the generic server view (3); an empty message is replaced there by
		// a default text.
		setViewFor(3, 0, error, "");
	}

	@Override
	public void showErrorDialog(int responseCode, String errorMsg) {
		// A non-empty message wins over the code: "Invalid Credentials." in any case sends the
		// user to login, and any other text fills error view 3; with no message, code 103 shows a
		// server-error dialog and other codes show nothing.
		if (!TextUtils.isEmpty(errorMsg)) {
			if (errorMsg.equalsIgnoreCase("Invalid Credentials.")) {
				redirectUserToLoginScreen();
			} else {
				setViewFor(3, 0, errorMsg, "");
			}
		} else if (responseCode == 103) {
			Utility.showDialog(getViewActivity(), getViewActivity().getString(R.string.app_name_mone), getViewActivity().getString(R.string.msg_server_error_message), getViewActivity().getString(R.string.btn_ok));
		} else if (responseCode == 103) {
			Utility.showDialog(getViewActivity(), getViewActivity().getString(R.string.app_name_mone), getViewActivity().getString(R.string.msg_invalid_credential), getViewActivity().getString(R.string.btn_ok));
		}
	}

	@Override
	public void showInternetConnectionError() {
		// No-internet state; a retry from it goes through onRetry case 1.
		setViewFor(1, 0, "", "");
	}

	@Override
	public void closeRightDrawer() {

	}

	@Override
	public void showProgressbar() {
		// Skipped while finishing, so no dialog is attached to a window that is going away.
		if (!getViewActivity().isFinishing())
			Utility.showProgressDialog(getViewActivity(), "");
	}

	@Override
	public void hideProgressbar() {
		Utility.hideProgressDialog();
	}

	@Override
	public void playServiceNotAvailable(int errorCode) {

	}

	@Override
	public void unableToConnectPlayService() {

	}

	@Override
	public void setViewFor(int view, int httpCode, String strError, String message) {
		// Codes 1 no internet, 2 HTTP failure, 3 server error; any other code changes nothing on
		// screen but is still recorded below.
		switch (view) {
			case 1:
				mViewHolder.mErrorView.setConfig(ErrorView.Config.create()
						.subtitle(getString(R.string.msg_no_internet_message))
						.retryText(this.getString(R.string.btn_retry))
						.retryVisible(true)
						.image(R.drawable.ic_no_internet)
						.build());
				mViewHolder.mErrorView.setVisibility(View.VISIBLE);
				break;
			case 2:
				String error;
				// With no message, the text comes from HttpUtility's mapping of httpCode.
				if (TextUtils.isEmpty(strError)) {
					error = HttpUtility.getHttpErrorMessage(getViewActivity(), httpCode);
				} else {
					error = strError;
				}
				mViewHolder.mErrorView.setConfig(ErrorView.Config.create()
						.title(getResources().getString(R.string.msg_http_title))
						.subtitle(error)
						.retryText(this.getString(R.string.btn_retry))
						.retryVisible(true)
						.image(R.drawable.ic_something_wrong)
						.build());
				mViewHolder.mErrorView.setVisibility(View.VISIBLE);
				break;
			case 3:
				if (TextUtils.isEmpty(strError)) {
					strError = getString(R.string.msg_server_error_message1);
				}
				mViewHolder.mErrorView.setConfig(ErrorView.Config.create()
						.title(getResources().getString(R.string.msg_title_oops))
						.subtitle(strError)
						.retryText(this.getString(R.string.btn_retry))
						.retryVisible(true)
						.image(R.drawable.ic_something_wrong)
						.build());
				mViewHolder.mErrorView.setVisibility(View.VISIBLE);
				break;
		}
		// Recorded so onRetry knows which error state the retry came from.
		miCurrentView = view;
	}

	@Override
	public void onRetry() {
		// In each error state only failed calls with id 101 or 112 are retried, by authenticating
		// again; other ids leave the error view in place.
		int id = mHomeScreenPresenter.getFailedApi();
		switch (miCurrentView) {
			case 1:
				switch (id) {
					case 101:
					case 112:
						authenticateUser();
						break;
				}
				break;
			case 2:
				switch (id) {
					case 101:
					case 112:
						authenticateUser();
						break;
				}
				break;
			case 3:
				switch (id) {
					case 101:
					case 112:
						authenticateUser();
						break;
				}
				break;

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home button is consumed without navigating.
			case android.R.id.home:
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void doFilter(List<FilterModel> filterModels) {

	}

	/**
	 * ButterKnife fills mErrorView through HomeScreenActivity$HomeScreenViewHolder_ViewBinding,
	 * which needs the field non-private.
	 */
	class HomeScreenViewHolder {
		@BindView(R.id.evHomeScreen)
		public ErrorView mErrorView;

		HomeScreenViewHolder(Activity context) {
			ButterKnife.bind(this, context);
		}
	}
}
