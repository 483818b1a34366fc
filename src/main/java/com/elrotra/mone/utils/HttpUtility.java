package com.elrotra.mone.utils;

import android.content.Context;

import com.elrotra.mone.R;

/**
 * Text shown for a failed HTTP call, chosen from the status code an HttpError carries. Code 0
 * means the call got no response at all.
 */
public class HttpUtility {

    public static String getHttpErrorMessage(Context context, int httpErrorCode) {
        if (httpErrorCode / 100 == 5) {
            return context.getString(R.string.msg_server_error_message);
        }
        return context.getString(R.string.msg_http_error);
    }
}
