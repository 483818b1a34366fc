/*
 * Drives the splash screen: it fetches the address XML, caches the parsed endpoints encrypted in
 * the "version" preferences, re-arms the reload alarm and then routes the user to the next screen.
 * Server replies arrive as onEvent callbacks on the default EventBus, so registerBus must run
 * before doAddressXml starts the request. A parseable AddressXmlResponse leads to doRedirection,
 * while an unparseable one marks the cache expired and shows the update dialog. AppConfigResponse
 * also ends in doRedirection after storing the store and branch ids in MoneApp. canCallApi and
 * openLoginScreen make further routing decisions from cached preferences.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.elrotra.domain.SplashScreenUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.views.SplashView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.HomeScreenActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SplashPresenter implements Presenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();
    /**
     * Together with misHelpScreenViewed, this gates checkIfBackgroundTaskComplete; both must be
     * true before the login screen opens.
     */
    public boolean isTimerComplete = false;
    /**
     * Starts at 3000 ms and is overwritten when the address XML arrives: it becomes the elapsed
     * time if that was under three whole seconds, and 0 otherwise.
     */
    private long mlSplashDelay = 3000;
    /**
     * Taken when the presenter is built, so the measured delay covers everything from construction
     * up to the address XML reply.
     */
    private long startMili;
    private long endMili;
    private boolean misHelpScreenViewed;
    private final SplashView mSplashView;
    private EventBus mEventBus;
    private SplashScreenUseCaseController mCaseController;
    private String custId, googleId, fbId;
    private SharedPreferences mSocialLoginSharedPref, mLoginSharedPref;

    public SplashPresenter(SplashView mSplashView) {
        this.mSplashView = mSplashView;
        mCaseController = new SplashScreenUseCaseController();
        mEventBus = EventBus.getDefault();
        startMili = System.currentTimeMillis();
    }

    public void doAddressXml() {
        AppLog.i(TAG, "doAddressXml()");

        // Offline, no request is made and the view is told to show its no-connection state, mode 1
        // with code 0.
        if (NetworkUtils.getConnectivityStatus(mSplashView.getViewActivity())) {
            SharedPreferences pref = mSplashView.getViewActivity().getSharedPreferences("version", Context.MODE_PRIVATE);
            pref.getString("addressURL", null);
            pref.getBoolean("addressUrlExpired", true);
            mCaseController.callAddressXml();

        } else {
            mSplashView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * Handles the app config reply: the store id, branch id and multi-branch flag are stored
     * globally in MoneApp before redirecting, because doRedirection reads the store and branch ids
     * back from there.
     */
    public void onEvent(AppConfigResponse appConfigResponse) {
        mSplashView.hideProgressbar();
        MoneApp.setStaticStoreId(appConfigResponse.getStoreId());
        MoneApp.setStaticBranchId(appConfigResponse.getBranchId());
        MoneApp.setIsMultiSeectStore(appConfigResponse.isHasMultipleBranch());
        doRedirection();
    }

    /**
     * Returns true when any of the three required cache keys is missing. With a full cache, an
     * expired address URL and an unchanged app version show an update dialog that opens the store
     * and return false. An expired URL with lastSync 0 returns true, and a version different from
     * the cached one returns true. Any other case returns false.
     */
    protected boolean canCallApi() {
        SharedPreferences sharedPreferences = MoneApp.getSharedPreference("version", Context.MODE_PRIVATE);
        if (isSharedPrefContainsAll(sharedPreferences)) {
            long lastSync = sharedPreferences.getLong("lastSync", 0);
            boolean addressUrlExpired = sharedPreferences.getBoolean("addressUrlExpired", false);
            String prevAppVersion = sharedPreferences.getString("applicationVersion", "1.0");
            String mstrCurrentAppVersion = "";
            try {
                // If the package lookup fails, the current version stays "", and its encrypted
                // form is what gets compared with the stored one.
                mstrCurrentAppVersion = mSplashView.getViewActivity().getPackageManager().getPackageInfo(mSplashView.getViewActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The stored applicationVersion is kept encrypted, so the current version is encrypted
            // the same way before the string comparison.
            if (addressUrlExpired && prevAppVersion.compareTo(CryptLibUtil.M1Encrypt(mstrCurrentAppVersion)) == 0) {
                Utility.showDialogWithHandleButtonClick(mSplashView.getViewActivity(),
                        mSplashView.getViewActivity().getString(R.string.app_name_mone),
                        mSplashView.getViewActivity().getString(R.string.msg_application_update),
                        mSplashView.getViewActivity().getString(R.string.btn_ok),
                        122, new MyOnClick() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                super.onClick(dialog, which);
                                Utility.launchMarketToRateApp(mSplashView.getViewActivity());
                            }
                        });
                return false;

            } else if (addressUrlExpired && lastSync == 0) {
                return true;
            } else if (prevAppVersion.compareTo(CryptLibUtil.M1Encrypt(mstrCurrentAppVersion)) != 0) {
                return true;
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Checks presence only, not value: a key stored with an empty string or 0 still counts.
     */
    protected boolean isSharedPrefContainsAll(SharedPreferences preferences) {
        if (!preferences.contains("addressURL")) {
            return false;
        } else if (!preferences.contains("lastSync")) {
            return false;
        } else if (!preferences.contains("addressURLVersion")) {
            return false;
        }
        return true;
    }

    public void doRedirection() {
        // Reads the login preferences for two things: an encrypted customer id, which decides
        // whether to start the message service, and the merchant flag, which decides the target
        // screen.
        SharedPreferences prefs = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);

        String custID = prefs.getString("customerId", null);

        try {
            // A missing id counts as 0. A decrypted value that is not an integer throws
            // NumberFormatException, which is swallowed, so the service is not started but
            // redirection still goes ahead.
            int customerId = custID != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(custID)) : 0;
            if (customerId != 0) {
                mSplashView.getViewActivity().startService(MoneApp.getMessageServiceIntent());
            }
        } catch (NumberFormatException e) {
        }


        Intent intent;


        // Merchants go to the dashboard unless the app is catalog-only. Everyone else lands on the
        // banner list, carrying the store and branch ids that the app config reply stored in
        // MoneApp.
        if (prefs.getBoolean("isMerchant", false) && !MoneApp.isCatalogOnly()) {
            intent = new Intent(mSplashView.getViewActivity(), DashboardActivity.class);

        } else {
            intent = new Intent(mSplashView.getViewActivity(), BannerListActivity.class);
            intent.putExtra("StoreId", MoneApp.getStaticStoreId());
            intent.putExtra("BranchId", MoneApp.getStaticBranchId());

        }
        mSplashView.onRedirection(intent);
    }

    protected void checkIfBackgroundTaskComplete() {
        AppLog.i(TAG, "checkIfBackgroundTaskComplete()");

        if (isTimerComplete && misHelpScreenViewed)
            openLoginScreen();
    }

    /**
     * Facebook id, Google id and customer id are tried in that order, and the first non-null one
     * wins. Its saved credentials decide the target: if both are present, the home screen is
     * opened with doAutoLogin and AUTH set to 1, 2 or 3; otherwise the login screen is opened
     * naming the preference file to use. If none is set, the plain login screen is opened. The
     * matching preference field must be assigned whenever its id is non-null.
     */
    public void openLoginScreen() {
        AppLog.i(TAG, "openLoginScreen()");

        Intent homeScreenIntent = new Intent(mSplashView.getViewActivity(), HomeScreenActivity.class);
        Intent loginRegisterIntent = new Intent(mSplashView.getViewActivity(), LoginRegisterActivity.class);
        if (fbId != null) {
            String fbName = mSocialLoginSharedPref.getString("fb_userName", null);
            String email = mSocialLoginSharedPref.getString("email", null);

            if (fbName != null && email != null) {
                homeScreenIntent.putExtra("AUTH", 1);
                homeScreenIntent.putExtra("doAutoLogin", true);
                homeScreenIntent.putExtra("loginPreferenceName", "social_login");
                mSplashView.onRedirection(homeScreenIntent);
            } else {
                loginRegisterIntent.putExtra("loginPreferenceName", "social_login");
                mSplashView.onRedirection(loginRegisterIntent);
            }
        } else if (googleId != null) {
            String gmail = mSocialLoginSharedPref.getString("googleEmail", null);
            String name = mSocialLoginSharedPref.getString("name", null);

            if (gmail != null && name != null) {
                homeScreenIntent.putExtra("AUTH", 2);
                homeScreenIntent.putExtra("doAutoLogin", true);
                homeScreenIntent.putExtra("loginPreferenceName", "social_login");
                mSplashView.onRedirection(homeScreenIntent);
            } else {
                loginRegisterIntent.putExtra("loginPreferenceName", "social_login");
                mSplashView.onRedirection(loginRegisterIntent);
            }

        } else if (custId != null) {
            String loginname = mLoginSharedPref.getString("user_name", null);
            String password = mLoginSharedPref.getString("password", null);
            if (loginname != null && password != null) {
                homeScreenIntent.putExtra("AUTH", 3);
                homeScreenIntent.putExtra("doAutoLogin", true);
                homeScreenIntent.putExtra("loginPreferenceName", "login");
                mSplashView.onRedirection(homeScreenIntent);
            } else {
                loginRegisterIntent.putExtra("loginPreferenceName", "login");
                mSplashView.onRedirection(loginRegisterIntent);
            }

        } else {

            mSplashView.onRedirection(loginRegisterIntent);

        }


    }


    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Returns the installed versionName, or "" if the package lookup fails.
     */
    public String getVersion() {
        String mstrCurrentAppVersion = "";
        try {
            mstrCurrentAppVersion = mSplashView.getViewActivity().getPackageManager().getPackageInfo(mSplashView.getViewActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mstrCurrentAppVersion;
    }

    public void onEvent(AddressXmlResponse addressXmlResponse) {
        AppLog.i(TAG, "onEvent() AddressXmlResponse");
        AppLog.i(TAG, "responce: " + addressXmlResponse.getmString());
        endMili = System.currentTimeMillis();
        AppLog.i(TAG, "startMili: " + startMili);
        AppLog.i(TAG, "endMili: " + endMili);
        // For example, 2500 ms elapsed gives 2 whole seconds, so the delay becomes 2500. At 3200
        // ms the quotient is 3, so the delay becomes 0.
        long remMili = endMili - startMili;
        AppLog.i(TAG, "remMili: " + remMili);
        long remSec = remMili / 1000;

        if (remSec < 3) {
            mlSplashDelay = remMili;
        } else {
            mlSplashDelay = 0;
        }

        String mstrCurrentAppVersion = "";
        try {
            mstrCurrentAppVersion = mSplashView.getViewActivity().getPackageManager().getPackageInfo(mSplashView.getViewActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AppLog.i(TAG, "msCurrentAppVersion: " + mstrCurrentAppVersion);
        String latestVersion = null;
        // A null response body skips all caching and redirection, leaving the splash screen where
        // it is.
        if (addressXmlResponse.getmString() != null) {
            AddressURLVersion xmlParser = Utility.parseXML(addressXmlResponse.getmString());
            SharedPreferences.Editor editor = MoneApp.getSharedPreferenceEditor("version", Context.MODE_PRIVATE);
            latestVersion = "52.0";
            AppLog.i(TAG, "APP maddressURLVersion: " + latestVersion);


            // On a successful parse, all endpoint URLs and the current app version are stored
            // encrypted, addressUrlExpired is cleared and lastSync is stamped. These are exactly
            // the keys canCallApi later reads. Only the reload time is stored in plain text.
            if (xmlParser != null) {
                editor.putLong("lastSync", Calendar.getInstance().getTimeInMillis());
                editor.putString("addressURL", CryptLibUtil.M1Encrypt(xmlParser.getAddressURL()))
                        .putString("addressURLVersion", CryptLibUtil.M1Encrypt(xmlParser.getAddressURLVersion()))
                        .putString("dashboardUrl", CryptLibUtil.M1Encrypt(xmlParser.getDashboardUrl()))
                        .putString("aboutUsUrl", CryptLibUtil.M1Encrypt(xmlParser.getAboutUsUrl()))
                        .putString("imageUrl", CryptLibUtil.M1Encrypt(xmlParser.getImageUrl()))
                        .putBoolean("addressUrlExpired", false)
                        .putString("applicationVersion", CryptLibUtil.M1Encrypt(mstrCurrentAppVersion))
                        .putString("apiUrl", CryptLibUtil.M1Encrypt(xmlParser.getApiUrl()))
                        .putString("createStoreUrl", CryptLibUtil.M1Encrypt(xmlParser.getCreateStoreUrl()))
                        .putString("termsConditionUrl", CryptLibUtil.M1Encrypt(xmlParser.getTermsConditionUrl()))
                        .putString("privacyPolicyUrl", CryptLibUtil.M1Encrypt(xmlParser.getPrivacyPolicyUrl()))
                        .putString("addressXmlReloadTime", xmlParser.getAddressXmlReloadTime());
                // Falls back to 24 hours when the reload time is not an integer. The raw string
                // has already been written to the editor either way.
                int reloadTime = 24;
                try {
                    reloadTime = Integer.parseInt(xmlParser.getAddressXmlReloadTime());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                editor.commit();
                AppLog.i(TAG, "getAddressURL: " + xmlParser.getAddressURL());
                AppLog.i(TAG, "getAddressURLVersion: " + xmlParser.getAddressURLVersion());
                AppLog.i(TAG, "getDashboardUrl: " + xmlParser.getDashboardUrl());
                AppLog.i(TAG, "getImageUrl: " + xmlParser.getImageUrl());
                AppLog.i(TAG, "getApiUrl: " + xmlParser.getApiUrl());
                AppLog.i(TAG, "getAddressXmlReloadTime: " + xmlParser.getAddressXmlReloadTime());

                // The old alarm is cancelled before the new one is set, so one refresh alarm is
                // pending rather than two.
                Utility.unregisterAlarmManager(mSplashView.getViewActivity());
                // Re-arms the refresh alarm. For example, 24 h is 24*60*60*1000 = 86,400,000 ms;
                // the product is long arithmetic.
                Utility.registerAlarmManager(mSplashView.getViewActivity(), System.currentTimeMillis() + reloadTime * 60L * 60 * 1000);

                doRedirection();
            } else {
                // An unparseable body marks the cache as expired. canCallApi uses this flag to
                // decide whether to ask for an update or call again.
                editor.putBoolean("addressUrlExpired", true);
                editor.commit();
                mSplashView.applicationUpdateDialog();
            }

        }

    }

    public void onEvent(ApiError apiError) {
        AppLog.i(TAG, "onEvent() ApiError");
        String mes = apiError.getMessage();
        mSplashView.showError(mes);

    }

    /**
     * Uses the same view call as the offline case, but with mode 2 and the HTTP code and a message
     * resolved against the view's Activity.
     */
    public void onEvent(HttpError httpError) {
        mSplashView.setViewFor(2, httpError.getHttpErrorCode(), httpError.getHttpErrorMessage(mSplashView.getViewActivity()), "");
    }
}
