/*
 * Network interceptor of the caching client: the app's headers, and when caching is on, marks
 * responses as cacheable for a minute so that repeated calls are answered from the cache.
 */
package com.elrotra.model.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class M1RequestInterceptorWithCache extends M1RequestInterceptor {

    private final boolean mUseCache;

    public M1RequestInterceptorWithCache(boolean useCache) {
        mUseCache = useCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = super.intercept(chain);
        if (!mUseCache) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=60")
                .build();
    }
}
