/*
 * Application interceptor of the caching client: with caching on and no network, the request is
 * answered from the cache (up to a day old).
 */
package com.elrotra.model.utils;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class M1RequestInterceptorWithOfflineCache implements Interceptor {

    private final boolean mUseCache;

    public M1RequestInterceptorWithOfflineCache(boolean useCache) {
        mUseCache = useCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mUseCache && !NetworkUtils.getConnectivityStatus(ModelApp.getAppContext())) {
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=86400")
                    .build();
        }
        return chain.proceed(request);
    }
}
