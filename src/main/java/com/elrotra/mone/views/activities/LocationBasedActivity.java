package com.elrotra.mone.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.utils.Utility;

import java.util.List;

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
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return mLastLocation;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return mLastLocation;
        }
        try {
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (mLastLocation == null || location.getTime() > mLastLocation.getTime())) {
                    mLastLocation = location;
                }
            }
        } catch (SecurityException e) {
            AppLog.e(TAG, "getLastLocation(): " + e.getMessage());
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
