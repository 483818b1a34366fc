/*
 * Start screen of the catalog flow, where a user types a store code or scans a QR code to reach
 * products. Both buttons hand work to InitCatalogPresenter, whose bus registration spans onCreate
 * to onDestroy, and the presenter answers through callbacks such as openNextScreen and
 * onInvalidCode. openNextScreen opens the branch list for a result, and an error sent back from
 * there is shown as a snackbar. A scanned code goes to showQrCodeInfo, and each
 * redirectToBranchList overload opens a product or branch screen and finishes this one. The view
 * holder keeps the code field upper-case and lowers the username area's weight while the keyboard
 * is open.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.InitCatalogPresenter;
import com.elrotra.mone.mvp.views.InitCatalogView;
import com.elrotra.mone.utils.Utility;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class InitCatalogActivity extends BaseScreen implements View.OnClickListener, InitCatalogView {
	private static final String TAG = BranchListActivity.class.getSimpleName();
	ViewHolder holder;

	InitCatalogPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the window resize for the keyboard instead of being covered.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_init_catalog);
		holder = new ViewHolder(this);

		SharedPreferences preferences = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);

		int country = preferences.getInt("customerCountry", 0);
		String userName = preferences.getString("name", null);

		if (userName != null)
			userName = CryptLibUtil.M1Decrypt(userName);

		presenter = new InitCatalogPresenter(this);
		holder.aicBtnGotoCatalog.setOnClickListener(this);
		holder.aicScanQR.setOnClickListener(this);
		// Registered here and unregistered in onDestroy; the two must stay paired.
		presenter.registerBus();


		SpannableString ss;
		ss = new SpannableString(getString(R.string.label_qr_scan));
		// Characters 7 to 13 of the label (end index 14 is exclusive) are drawn in the primary
		// color; a label shorter than 14 characters makes setSpan throw IndexOutOfBoundsException.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary)), 7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.aicScanQR.setText(ss);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.unRegisterBus();
	}

	/**
	 * Same check as on the home screen: a missing mobile (login entry, else user_info) or a
	 * missing email opens the profile screen, here with request code 4.
	 */
	private void showUserProfileIfNeeded(String preferenceName) {
		String encryptedCustMobile = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerMobile", "");
		String custMobile = "";

		String email = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("email", "");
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
			intent.putExtra("loginPreferenceName", preferenceName);
			intent.putExtra("IsFromHome", true);
			startActivityForResult(intent, 4);
		}
	}

	@Override
	public void openNextScreen() {
		Intent intent = new Intent(this, BranchListActivity.class);
		intent.putExtra("Is_From_Attribute", false);
		intent.putExtra("add_more", 1);
		intent.putExtra("isQRCodeScanned", true);
		// The code is read into the extras before the field is cleared below.
		intent.putExtra("CATALOG_STORE_CODE", holder.aicEdStoreCode.getText().toString());
		intent.putExtra("CATALOG_MOBILE_NO", holder.aicEdStoreCode.getText().toString());
		intent.putExtra("UserLoggedIn", true);
		intent.putExtra("IS_FROM_INIT_APP", true);


		holder.aicEdStoreCode.setText("");
		// Request code 22; the reply is handled in onActivityResult.
		startActivityForResult(intent, 22);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused instance starts with an empty code field.
		holder.aicEdStoreCode.setText("");
	}

	@Override
	public void showInternetConnectionError() {
		Utility.showSnackBar(holder.llInitCatalog, getString(R.string.msg_no_internet_message), 0);
	}

	@Override
	public void setViewFor(int viewId, int errorCode, String errorMsg, String apiName) {

	}

	@Override
	public Activity getViewActivity() {
		return this;
	}

	@Override
	public void onInvalidCode() {
		// Shows the store-code message for 10000 ms (10 s) and hides the keyboard.
		Utility.snackWithCustomTiming(holder.llInitCatalog, getString(R.string.msg_storecode_length), 10000);
		Utility.hideKeyboard(this);
	}

	@Override
	public void setBranchList(GetStoreBranchesResponse responseObj) {
		// A branch list response makes the presenter validate the current field text again.
		presenter.validateCode(holder.aicEdStoreCode.getText().toString());
	}

	@Override
	public void showProgressbar() {
		Utility.showProgressDialog(InitCatalogActivity.this, "");
	}

	@Override
	public void hideProgressbar() {
		Utility.hideProgressDialog();
	}

	@Override
	public void showError(String error) {
		// Any error is shown as the store-code message used by onInvalidCode, with the keyboard
		// hidden.
		Utility.snackWithCustomTiming(holder.llInitCatalog, getString(R.string.msg_storecode_length), 10000);
		Utility.hideKeyboard(this);
	}

	@Override
	public void showErrorDialog(int errorId, String errorMessage) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.aicBtnGotoCatalog:
				// The field text, already upper-cased by the holder's watcher, goes to the
				// presenter for checking.
				presenter.validateCode(holder.aicEdStoreCode.getText().toString());
				break;
			case R.id.aicScanQR:
				presenter.scanQr();
				break;
		}

	}

	@Override
	public void redirectToBranchList(String storeId, int productId, String isWeighScale, int branchId, String isSkuProduct) {
		// A branch saved in user_info wins; the branchId argument is used only when none is stored
		// (0). Example: stored 0 and branchId 5 give 5.
		int storedBranch = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("branch_Id", 0);
		if (storedBranch == 0) {
			storedBranch = branchId;
		}
		boolean isMerchant = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getBoolean("isMerchant", false);
		int staticStoreId = MoneApp.getStaticStoreId();
		// Boolean.parseBoolean is true only for the text "true" in any case; null or anything else
		// opens the attribute screen.
		if (Boolean.parseBoolean(isSkuProduct)) {
			Intent intent = new Intent(InitCatalogActivity.this, ProductSKUActivity.class);

			intent.putExtra("productId", productId);
			intent.putExtra("Is_From_Attribute", false);
			// storeId must be a decimal integer string, or Integer.parseInt throws
			// NumberFormatException before any screen opens.
			intent.putExtra("StoreId", Integer.parseInt(storeId));
			intent.putExtra("add_more", 1);
			intent.putExtra("isQRCodeScanned", true);
			intent.putExtra("BranchId", storedBranch);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(InitCatalogActivity.this, ProductAttributeActivity.class);
			intent.putExtra("productId", productId);

			intent.putExtra("Is_From_Attribute", false);
			intent.putExtra("StoreId", Integer.parseInt(storeId));
			intent.putExtra("add_more", 1);
			intent.putExtra("isQRCodeScanned", true);
			intent.putExtra("BranchId", storedBranch);

			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void redirectToBranchList(String storeId, int productId, String isWeighScale, int branchId) {
		int storedBranch = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("branch_Id", 0);
		// With no saved branch the branch list opens with OpenProductInfo set; with a saved branch
		// the attribute screen opens directly with that branch.
		if (storedBranch == 0) {
			Intent intent = new Intent(InitCatalogActivity.this, BranchListActivity.class);
			intent.putExtra("productId", productId);

			intent.putExtra("Is_From_Attribute", false);
			intent.putExtra("StoreId", Integer.parseInt(storeId));
			intent.putExtra("add_more", 1);
			intent.putExtra("OpenProductInfo", true);
			intent.putExtra("isQRCodeScanned", true);
			startActivity(intent);
		} else {
			Intent intent = new Intent(InitCatalogActivity.this, ProductAttributeActivity.class);
			intent.putExtra("productId", productId);
			intent.putExtra("Is_From_Attribute", false);
			intent.putExtra("StoreId", Integer.parseInt(storeId));
			intent.putExtra("add_more", 1);
			intent.putExtra("isQRCodeScanned", true);
			intent.putExtra("BranchId", storedBranch);
			startActivity(intent);
		}
		// Finishes in both cases, so this screen leaves the back stack.
		finish();
	}

	// Handles the QR scan result and errors returned from the branch list screen
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			case 49374:
				// Contents are null when nothing was captured, for example on a cancelled scan,
				// and are then only logged.
				IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
				if (result != null) {
					//if qrcode has nothing in it
					if (result.getContents() == null) {
						AppLog.d(TAG, "No barcode captured, intent data is null " + InitCatalogActivity.this.getString(R.string.barcode_failure));
					} else {
						//if qr contains data
						AppLog.d(TAG, InitCatalogActivity.this.getString(R.string.barcode_success));
						AppLog.d(TAG, "barcode: " + result.getContents());

						showQrCodeInfo(result.getContents());
					}
				}
				break;
			case 22:
				// 22 is openNextScreen's request code; any returned data goes to showError.
				if (intent != null) {
					showError(intent.getStringExtra("init_screen_error"));
				}
				break;

		}
	}

	static class ViewHolder {
		@BindView(R.id.aicBtnGotoCatalog)
		TextView aicBtnGotoCatalog;
		@BindView(R.id.aicEdStoreCode)
		EditText aicEdStoreCode;
		@BindView(R.id.tvaicUsername)
		TextView tvaicUsername;
		@BindView(R.id.aicScanQR)
		TextView aicScanQR;
		@BindView(R.id.llInitCatalog)
		LinearLayout llInitCatalog;

		ViewHolder(Activity activity) {
			ButterKnife.bind(this, activity);

			// One LayoutParams object is captured and mutated in place by the layout listener
			// below.
			final LinearLayout.LayoutParams params =
					(LinearLayout.LayoutParams) tvaicUsername.getLayoutParams();

			aicEdStoreCode.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					String string = editable.toString();
					// setText re-enters this callback; the second pass sees upper-case text and
					// does not set again, so the loop stops after one extra call. Typing "ab1"
					// becomes "AB1".
					if (!string.equals(string.toUpperCase())) {
						string = string.toUpperCase();
						aicEdStoreCode.setText(string);
					}
					// setText puts the cursor at the start, so it is moved back to the end on
					// every change.
					aicEdStoreCode.setSelection(aicEdStoreCode.getText().length());
				}
			});

			llInitCatalog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					llInitCatalog.getWindowVisibleDisplayFrame(r);

					int screenHeight = llInitCatalog.getRootView().getHeight();

					// r.bottom is the position above soft keypad or device button.
					// if keypad is shown, the r.bottom is smaller than that before.
					int keypadHeight = screenHeight - r.bottom;

					// A covered height above 15 percent of the root view is taken as the keyboard
					// being open; for a 2000 px root that means more than 300 px.
					// The params are set only on a change: each set lays the screen out again,
					// which calls this listener again.
					if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
						// keyboard is opened
						if (params.weight != 2.0f) {
							// A lower weight gives the username view a smaller share of the
							// layout's spare space while the keyboard is open.
							params.weight = 2.0f;
							tvaicUsername.setLayoutParams(params);
						}
					} else if (params.weight != 5.0f) {
						// keyboard is closed
						params.weight = 5.0f;
						tvaicUsername.setLayoutParams(params);
					}
				}
			});
		}
	}
}
