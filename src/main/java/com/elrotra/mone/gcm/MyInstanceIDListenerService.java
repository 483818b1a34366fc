/*
 * Reacts to a refreshed Firebase Instance ID token by saving it in two preference files and
 * broadcasting it within the app. Any receiver registered for registrationComplete gets the token
 * under gcm_token.
 */
package com.elrotra.mone.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.MoneApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * getToken can return null while no token is available yet; that null is then stored and
     * broadcast as it is.
     */
    @Override
    public void onTokenRefresh() {

        // Fetch updated Instance ID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        AppLog.d(TAG, "Refreshed token");
        // Each edit applies asynchronously, but readers in the same process see the new values at
        // once.
        sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        sharedPreferences.edit().putString("token", refreshedToken).apply();

        //Also save the token to shared prefs
        MoneApp.getSharedPreferenceEditor("login", MODE_PRIVATE)
                .putString("tokenId", refreshedToken)
                .apply();

        // Notify UI that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("gcm_token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
