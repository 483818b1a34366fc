/*
 * Handles broadcasts. On boot it re-arms the periodic alarm using the stored reload interval in
 * hours; any other broadcast fetches the address XML when the network is up. The receiver
 * registers on the default EventBus before the request and unregisters in onEvent. onEvent stores
 * the parsed URLs encrypted in the version preferences, records lastSync, and re-arms the alarm if
 * the server changed the interval. A null response string instead marks the address URL expired
 * and resets lastSync to 0.
 */
package com.elrotra.mone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.elrotra.domain.SplashScreenUseCaseController;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "Alarm Receiver";

    private String maddressURLVersion;
    /**
     * Set in onReceive and read later in onEvent, so onEvent relies on onReceive having run on
     * this same instance.
     */
    private Context mContext;
    /**
     * Assigned only when a request is made. onEvent unregisters through it.
     */
    private EventBus mEventBus;

    @Override
    public void onReceive(Context mContext, Intent mIntent) {
        this.mContext = mContext;
        AppLog.d(TAG, "onReceive()");
        // On boot no request is made; only the alarm is rescheduled from the stored interval.
        if (mIntent.getAction() != null && mIntent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            AppLog.d(TAG, "ACTION_BOOT_COMPLETED");
            MoneApp.getSharedPreference("version", 0).getLong("lastSync", 0);
            String reloadTime = MoneApp.getSharedPreference("version", 0).getString("addressXmlReloadTime", "24");
            int reloadTimeLong = 24;
            // A stored value that is not a number leaves the 24-hour default in place.
            try {
                reloadTimeLong = Integer.parseInt(reloadTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Utility.unregisterAlarmManager(mContext);
            // Reload time is in hours, e.g. 24 * 60 * 60 * 1000 = 86,400,000 ms; the product is
            // computed as long.
            Utility.registerAlarmManager(this.mContext, System.currentTimeMillis() + (reloadTimeLong * 60L * 60 * 1000));
        } else {
            CallForApiURL();
        }
    }


    /**
     * Requests the address XML from the server when the network is available.
     */
    private void CallForApiURL() {


        AppLog.d(TAG, "CallForApiURL");

        SplashScreenUseCaseController mSplashScreenUseCaseController = new SplashScreenUseCaseController();


        // With no connectivity, nothing is requested and the receiver never registers on the bus,
        // so no onEvent follows.
        if (NetworkUtils.getConnectivityStatus(mContext)) {

            mEventBus = EventBus.getDefault();
            // Registration has to happen before the call, so the AddressXmlResponse posted for
            // this request can reach onEvent.
            mEventBus.register(this);
            mSplashScreenUseCaseController.callAddressXml();


        }
    }


    /**
     * EventBus delivers AddressXmlResponse events to this method by its name and parameter type.
     */
    public void onEvent(AddressXmlResponse mAddressXmlResponse) {

        AppLog.i(TAG, "onEvent responce: " + mAddressXmlResponse.getmString());

        // Unregisters first, so this receiver handles only one response.
        mEventBus.unregister(this);

        SharedPreferences.Editor mEditor;

        String mApplicaitonVersion = "";
        try {
            mApplicaitonVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mAddressXmlResponse.getmString() != null) {

            AddressURLVersion mAddressURLVersion = Utility.parseXML(mAddressXmlResponse.getmString());
            // Read before the editor writes the new interval, so the old and new values can be
            // compared below.
            String addressXmlLoadTime = MoneApp.getSharedPreference("version", 0).getString("addressXmlReloadTime", "24");

            mEditor = MoneApp.getSharedPreferenceEditor("version", 0);

            CryptLibUtil.M1Decrypt(AppConfig.ADDRESS_URL_VERSION);

            // If parsing returns null, nothing is written, and lastSync and addressUrlExpired keep
            // their earlier values.
            if (null != mAddressURLVersion) {

                mEditor.putLong("lastSync", Calendar.getInstance().getTimeInMillis());


                //Encrrypting urls
                mEditor.putString("addressURL", CryptLibUtil.M1Encrypt(mAddressURLVersion.getAddressURL()));
                mEditor.putString("addressURLVersion", CryptLibUtil.M1Encrypt(mAddressURLVersion.getAddressURLVersion()));
                mEditor.putString("dashboardUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getDashboardUrl()));
                mEditor.putString("aboutUsUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getAboutUsUrl()));
                mEditor.putString("imageUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getImageUrl()));
                mEditor.putBoolean("addressUrlExpired", false);
                mEditor.putString("applicationVersion", CryptLibUtil.M1Encrypt(mApplicaitonVersion));
                mEditor.putString("apiUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getApiUrl()));
                mEditor.putString("createStoreUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getCreateStoreUrl()));
                mEditor.putString("termsConditionUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getTermsConditionUrl()));
                mEditor.putString("privacyPolicyUrl", CryptLibUtil.M1Encrypt(mAddressURLVersion.getPrivacyPolicyUrl()));
                // Unlike the URLs, the interval is stored unencrypted, because the boot path reads
                // it back and parses it as an integer.
                mEditor.putString("addressXmlReloadTime", mAddressURLVersion.getAddressXmlReloadTime());

                mEditor.commit();


                AppLog.i(TAG, "getAddressURL: " + mAddressURLVersion.getAddressURL());
                AppLog.i(TAG, "getAddressURLVersion: " + mAddressURLVersion.getAddressURLVersion());
                AppLog.i(TAG, "getAddressURLVersion: " + mAddressURLVersion.getAddressURLVersion());
                AppLog.i(TAG, "getDashboardUrl: " + mAddressURLVersion.getDashboardUrl());
                AppLog.i(TAG, "getImageUrl: " + mAddressURLVersion.getImageUrl());
                AppLog.i(TAG, "getApiUrl: " + mAddressURLVersion.getApiUrl());
                AppLog.i(TAG, "getAddressXmlReloadTime: " + mAddressURLVersion.getAddressXmlReloadTime());

                // The alarm is re-armed only when the interval string changed. For example, stored
                // "24" and new "12" schedule the next alarm 12 hours from now; equal strings leave
                // the current alarm as it is.
                if (!addressXmlLoadTime.equalsIgnoreCase(mAddressURLVersion.getAddressXmlReloadTime())) {
                    int reloadTimeLong = 24;
                    try {
                        reloadTimeLong = Integer.parseInt(mAddressURLVersion.getAddressXmlReloadTime());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    Utility.unregisterAlarmManager(mContext);
                    // Same hour-to-millisecond conversion as on boot, computed as long.
                    Utility.registerAlarmManager(mContext, System.currentTimeMillis() + (reloadTimeLong * 60L * 60 * 1000));
                }

            }
        } else {

            // A null response string zeroes lastSync and marks the address URL expired, leaving
            // the previously stored URLs in place.
            mEditor = MoneApp.getSharedPreferenceEditor("version", 0);
            mEditor.putLong("lastSync", 0);
            mEditor.putBoolean("addressUrlExpired", true);
            mEditor.commit();

        }
    }


}
