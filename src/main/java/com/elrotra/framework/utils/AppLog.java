/*
 * Logging front for the whole app: every class logs through these helpers with its own tag.
 */
package com.elrotra.framework.utils;

import android.util.Log;

public class AppLog {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
