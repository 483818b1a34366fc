/*
 * Splash screen that starts a Branch session on every onStart, reads the optional is_sku and
 * product_id deep-link parameters, and then asks SplashPresenter to continue through doAddressXml.
 * When onRedirection is called, it opens a product SKU or attribute screen if a product id
 * arrived, and otherwise the intent it is given; it then finishes. With no connectivity,
 * setViewFor swaps the logo for an ErrorView, and retry restores the logo and starts the session
 * again. The presenter is registered on its bus in onCreate and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.SplashPresenter;
import com.elrotra.mone.mvp.views.SplashView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.ErrorView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseScreen
    implements MyOnClick.MyOnClickListener, SplashView, ErrorView.RetryListener {

  private static final String TAG = SplashScreenActivity.class.getSimpleName();
  @BindView(R.id.imgViewSplashLogo) ImageView imgViewSplashLogo;
  @BindView(R.id.errorViewSplash) ErrorView errorViewSplash;
  private static final String SP_COOKIE_STORE = "cookieStore";
  private SplashPresenter mPresenter;
  /**
   * The last code passed to setViewFor. It is stored even when no case matched that code.
   */
  int miCurrentView;
  /**
   * Passed to the update dialog, which uses request code 122; alertDialogButtonClick handles that
   * code.
   */
  protected MyOnClick myOnClickListener = new MyOnClick();

  @Override public void onCreate(Bundle savedInstanceState) {
    // The full-screen flag is set on the window before super.onCreate and before the content is
    // created.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash_screen);

    // bind must follow setContentView, because the lookup needs the inflated views. The retry
    // listener on the next line depends on the bound errorViewSplash.
    ButterKnife.bind(this);
    errorViewSplash.setOnRetryListener(this);
    mPresenter = new SplashPresenter(this);
    mPresenter.registerBus();

    Intent referrerIntent = getIntent();
    String action;
    Uri uri;

    action = referrerIntent.getAction();
    uri = referrerIntent.getData();

    // Logs the signing key hash of the package
    try {
      PackageInfo info = getPackageManager().getPackageInfo("com.cygneto.reliablewholesalers",
          PackageManager.GET_SIGNATURES);
      // Each signing certificate is hashed with SHA and logged in Base64, one line per signature.
      // A missing package or algorithm silently skips the logging.
      for (Signature signature : info.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
      }
    } catch (PackageManager.NameNotFoundException e) {
    } catch (NoSuchAlgorithmException e) {
    }

  }

  @Override protected void onStart() {
    super.onStart();
    // Because this runs on every onStart, coming back to this screen starts a new session attempt.
    startBranchSession();
  }

  /**
   * When connected, the Branch callback always ends in doAddressXml, whether the link parsed,
   * failed to parse, or Branch reported an error. When offline, only the no-internet state is
   * shown and doAddressXml is not called. For example, a launch whose parameters lack is_sku makes
   * getString throw JSONException, so productId stays 0 and redirection uses the presenter's
   * intent.
   */
  private void startBranchSession() {
    if (NetworkUtils.getConnectivityStatus(getViewActivity())) {
      Branch.getInstance()
          .initSession(new Branch.BranchReferralInitListener() {
                         @Override
                         public void onInitFinished(JSONObject referringParams, BranchError error) {
                           if (error == null) {

                             try {
                               // A JSONException or a NumberFormatException from parseInt still
                               // continues with doAddressXml. isSku is
                               // true only for values above 0.
                               isSku = getBool(Integer.parseInt(referringParams.getString("is_sku")));
                               // If is_sku parses but product_id does not, isSku keeps its new
                               // value while productId keeps its previous value.
                               productId = Integer.parseInt(referringParams.getString("product_id"));
                               mPresenter.doAddressXml();
                             } catch (JSONException e) {
                               e.printStackTrace();
                               mPresenter.doAddressXml();
                             } catch (NumberFormatException e) {
                               e.printStackTrace();
                               mPresenter.doAddressXml();
                             }

                           } else {
                             Log.i("MyApp", error.getMessage());
                             mPresenter.doAddressXml();
                           }
                         }
                       }, this.getIntent().getData(),
              this);
    } else {
      setViewFor(1, 0, "", "");
    }
  }

  public int getStoreID() {
    return AppConfig.STORE_ID;
  }

  public int getBranchID() {
    // Returns the same value as getStoreID.
    return AppConfig.STORE_ID;
  }

  @Override public void showError(String msg) {
    displayErrorDialog(msg);
  }

  @Override public void showErrorDialog(int statusCode, String message) {
    showError(message);
  }

  @Override public void onRedirection(Intent intent) {
    AppLog.d(TAG, "onRedirection()");
    // A productId of 0 means no product link: it is the field default, and it stays 0 when parsing
    // failed. isSku then chooses between the SKU screen and the attribute screen, which also gets
    // add_more set to 2.
    if (productId != 0){
      if (isSku) {
        Intent skuIntent = new Intent(getViewActivity(), ProductSKUActivity.class);
        skuIntent.putExtra("StoreId", getStoreID());
        skuIntent.putExtra("BranchId", getBranchID());
        skuIntent.putExtra("productId",productId);
        startActivity(skuIntent);
      }else {
        Intent attributeIntent = new Intent(getViewActivity(), ProductAttributeActivity.class);
        attributeIntent.putExtra("StoreId", getStoreID());
        attributeIntent.putExtra("BranchId", getBranchID());
        attributeIntent.putExtra("productId",productId);
        attributeIntent.putExtra("add_more",2);
        startActivity(attributeIntent);
      }
    }else {
      startActivity(intent);
    }
    // Every path finishes this activity, so back from the next screen does not return to the
    // splash.
    finish();
  }

  public boolean getBool(int intValue) {
    // Only positive values count as true: 1 gives true, while 0 or -1 gives false.
    return intValue > 0 ? true : false;
  }

  /**
   * Request code 122 routes the OK button to alertDialogButtonClick, which calls
   * Utility.launchMarketToRateApp.
   */
  @Override public void applicationUpdateDialog() {
    Utility.showDialogWithHandleButtonClick(SplashScreenActivity.this,
        getString(R.string.app_name_mone), getString(R.string.msg_application_update),
        getString(R.string.btn_ok), 122, myOnClickListener);
  }

  @Override public void showInternetConnectionError() {
    AppLog.d(TAG, "showInternetConnectionError()");
    displayErrorDialog(getString(R.string.msg_no_internet_message));
  }

  @Override public void setViewFor(int currentView, int errCode, String errorMessage, String s1) {
    // Cases 1 to 3 replace the logo with a configured ErrorView; any other code changes no views.
    switch (currentView) {
      case 1:
        errorViewSplash.setConfig(ErrorView.Config.create()
            .subtitle(getString(R.string.msg_no_internet_message))
            .retryText(getString(R.string.btn_retry))
            .image(R.drawable.ic_no_internet)
            .retryVisible(true)
            .build());
        errorViewSplash.setVisibility(View.VISIBLE);
        imgViewSplashLogo.setVisibility(View.GONE);
        break;

      case 2:
        String message = "";
        // Case 2 prefers the caller's message and falls back to the text HttpUtility builds from
        // errCode only when the message is empty or null.
        if (TextUtils.isEmpty(errorMessage)) {
          message = HttpUtility.getHttpErrorMessage(getViewActivity(), errCode);
        } else {
          message = errorMessage;
        }
        errorViewSplash.setConfig(ErrorView.Config.create()
            .title(getResources().getString(R.string.msg_http_title))
            .subtitle(message)
            .image(R.drawable.ic_something_wrong)
            .retryText(getString(R.string.btn_retry))
            .retryVisible(true)
            .build());
        errorViewSplash.setVisibility(View.VISIBLE);
        imgViewSplashLogo.setVisibility(View.GONE);
        break;

      case 3:
        String message_ = "";
        if (TextUtils.isEmpty(errorMessage)) {
          message_ = getString(R.string.msg_server_error_message1);
        } else {
          message_ = errorMessage;
        }
        errorViewSplash.setConfig(ErrorView.Config.create()
            .title(getResources().getString(R.string.msg_http_title))
            .image(R.drawable.ic_something_wrong)
            .subtitle(message_)
            .retryText(getString(R.string.btn_retry))
            .retryVisible(true)
            .build());
        errorViewSplash.setVisibility(View.VISIBLE);
        imgViewSplashLogo.setVisibility(View.GONE);
        break;
    }
    miCurrentView = currentView;
  }

  @Override public void alertDialogButtonClick(int requestCode) {
    if (requestCode == 122) {
      Utility.launchMarketToRateApp(this);
    }
  }

  @Override public void onClick(View v) {

  }

  @Override protected void onDestroy() {
    mPresenter.unRegisterBus();

    Utility.unbindDrawables(findViewById(R.id.imgViewSplashLogo));
    super.onDestroy();
  }

  @Override public void showProgressbar() {

  }

  @Override public void hideProgressbar() {

  }

  /**
   * The key press is ignored here because super is never called.
   */
  @Override public void onBackPressed() {

  }

  /**
   * The dialog cannot be cancelled, so OK is the only way to close it, and OK also finishes the
   * activity.
   */
  void displayErrorDialog(String msg) {
    AlertDialog alertDialog = new AlertDialog.Builder(this).create();

    alertDialog.setTitle(getString(R.string.app_name_mone));
    alertDialog.setIcon(R.mipmap.ic_launcher);
    alertDialog.setMessage(msg);
    alertDialog.setCancelable(false);
    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_ok),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            SplashScreenActivity.this.finish();
          }
        });
    alertDialog.show();
  }

  /**
   * Restores the logo, then reruns the Branch session, which shows the error view again if still
   * offline, and calls registerForGcm.
   */
  @Override public void onRetry() {
    errorViewSplash.setVisibility(View.GONE);
    imgViewSplashLogo.setVisibility(View.VISIBLE);
    startBranchSession();
    registerForGcm();
  }

  @Override public void onAppConfig(AppConfigResponse appConfigResponse) {

  }

  /**
   * Written by the Branch callback and read by onRedirection.
   */
  boolean isSku;
  int productId;
  int test;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 101 marks the presenter's timer as complete and opens the login screen whatever the
    // result code. Other request codes are ignored.
    if (requestCode == 101) {
      mPresenter.isTimerComplete = true;
      if (resultCode == RESULT_OK) {
        mPresenter.openLoginScreen();
      } else {
        mPresenter.openLoginScreen();
      }
    }
  }

  @Override public Activity getViewActivity() {
    return this;
  }
}
