/*
 * Adds the app's identifying headers (platform, OS, device make and model, app id) to every
 * request. The server may ignore them.
 */
package com.elrotra.model.utils;

import android.os.Build;

import com.elrotra.model.ModelApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class M1RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header(Constants.ApiHeaders.PLATFORM, String.valueOf(Constants.PLATFORM_CODE))
                .header(Constants.ApiHeaders.OS, String.valueOf(Build.VERSION.RELEASE))
                .header(Constants.ApiHeaders.MAKE, String.valueOf(Build.MANUFACTURER))
                .header(Constants.ApiHeaders.MODEL, String.valueOf(Build.MODEL));
        if (ModelApp.APPID != null) {
            builder.header(Constants.ApiHeaders.APPID, ModelApp.APPID);
        }
        return chain.proceed(builder.build());
    }
}
