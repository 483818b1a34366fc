// Stand-in for com.google.android.gms.internal.zzagz, an internal class of an old Play services
// build that no served version has. The app only calls runOnUiThread(Runnable) on it.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class zzagz {

    private zzagz() {
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it to the main looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
