/*
 * Small static string helpers: email validation, reading a whole stream or asset file into one
 * string, and a blank check. The only state is the EMPTY constant.
 */
package com.elrotra.framework.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {

	public final static String EMPTY = "";
	/*
	 * Check validation of Email
	 */
	public static boolean isValidEmail(String target) {
		// Null or empty input is rejected before the pattern runs, so the matcher never receives
		// null.
		return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	public static String convertStreamToString(InputStream is) {
		// Uses the platform default charset. Every line is re-terminated with \n, so "a\r\nb"
		// comes back as "a\nb\n".
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			// A read failure is not rethrown; the method returns whatever lines were read before
			// it.
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public static String getStringFromAssets(Context context, String fileName) throws IOException {
		// A failure to open the asset throws to the caller, but read failures are swallowed inside
		// convertStreamToString. The full contents are also logged.
		String json = convertStreamToString(context.getAssets().open(fileName));
		AppLog.e("highlight", json);
		return json;
	}

	public static boolean isTrimmedEmpty(String name) {
		// Null, empty and whitespace-only input all count as empty; " \t" gives true.
		if (name != null && name.trim().length() != 0)
			return false;

		return true;
	}
}
