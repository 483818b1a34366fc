package com.elrotra.mone.views.activities;

import android.location.Location;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.Utility;

/**
 * Base of the screens that use the device location (DeliveryAddress_Edit_AddActivity). It gives
 * the best last known fix of the enabled providers and hides the progress dialog of a finished
 * request.
 */
public abstract class LocationBasedActivity extends BaseScreen {

    private static final String TAG = LocationBasedActivity.class.getSimpleName();

    /**
     * Newest fix found so far; null until a provider has one.
     */
    private Location mLastLocation;

    /**
     * Returns the newest last known location of the enabled providers, or the one found before.
     * Returns null when the location permission is not granted or no provider has a fix yet;
     * callers retry or report "location not found".
     */
    public Location getLastLocation() {
        Location location = MoneApp.getLastLocation();
        if (location != null && (mLastLocation == null || location.getTime() > mLastLocation.getTime())) {
            mLastLocation = location;
        }
        return mLastLocation;
    }

    /**
     * Hides the progress dialog shown for the request with the given code.
     */
    public void hideProgressDialog(int requestCode) {
        AppLog.i(TAG, "hideProgressDialog() requestCode: " + requestCode);
        Utility.hideProgressDialog();
    }
}
