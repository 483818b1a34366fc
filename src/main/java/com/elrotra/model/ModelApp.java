/*
 * Application class that keeps process-wide singletons for networking, JSON and events. onCreate
 * stores the application context, which the OkHttp builders, provideCache and the
 * shared-preference helpers all read, so none of them may run before onCreate. Each OkHttp client
 * is built on its first request and then reused, and cookies persist through a
 * PersistentCookieStore behind a java.net CookieManager. Gson instances are rebuilt on every
 * getter call, while the EventBus is the library default, fetched once.
 */
package com.elrotra.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.elrotra.model.utils.M1RequestInterceptor;
import com.elrotra.model.utils.M1RequestInterceptorWithCache;
import com.elrotra.model.utils.M1RequestInterceptorWithOfflineCache;
import com.elrotra.model.utils.PersistentCookieStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ModelApp extends MultiDexApplication {
    public static String APPID;
    private static Context mAppContext;
    private static OkHttpClient client, cachedClient, withoutCookieClient;
    private static Gson mGson;
    private static EventBus mEventBus;
    public static EventBus getEventBus() {
        // Fetched once and kept. EventBus.getDefault would hand back the same default bus on every
        // call anyway.
        if (mEventBus == null) mEventBus = EventBus.getDefault();
        return mEventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }

    public static Gson getGsonWithExpose() {
        if (mGson != null) {
            mGson = null;
        }
        // Builds a fresh Gson that reads and writes only @Expose fields and stores it in mGson,
        // replacing any instance passed to setGson.
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return mGson;
    }

    public static Gson getGsonWithoutExpose() {
        if (mGson != null) {
            mGson = null;
        }
        mGson = new GsonBuilder().create();
        return mGson;
    }

    public static void setGson(Gson mGson) {
        ModelApp.mGson = mGson;
    }

    public static OkHttpClient getClient() {

        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            CookieManager cookieManager = new CookieManager(new PersistentCookieStore(mAppContext), CookiePolicy.ACCEPT_ALL);
            M1RequestInterceptor m1RequestInterceptor = new M1RequestInterceptor();
            // HEADERS level logs request and response lines with their headers, but not the
            // bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // Application interceptors run in the order they are added, so logging sees the
            // request before M1RequestInterceptor changes it.
            client = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(m1RequestInterceptor)
                    .build();
        }
        return client;
    }

    public static OkHttpClient getClientWithCaching(boolean useCache) {

        // The useCache flag only matters on the first build. Later calls return the existing
        // client whatever flag they pass.
        if (cachedClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            CookieManager cookieManager = new CookieManager(new PersistentCookieStore(mAppContext), CookiePolicy.ACCEPT_ALL);
            M1RequestInterceptorWithCache onlineCacheInterceptor = new M1RequestInterceptorWithCache(useCache);
            M1RequestInterceptorWithOfflineCache offlineCacheInterceptor = new M1RequestInterceptorWithOfflineCache(useCache);

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            // The offline interceptor is an application interceptor, so it runs even when the
            // answer comes from the cache. The online one is a network interceptor: it runs only
            // for real network calls, where it sees responses before they are cached.
            cachedClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(offlineCacheInterceptor)  //application interceptor
                    .addNetworkInterceptor(onlineCacheInterceptor) // network interceptor
                    .cache(provideCache())
                    .build();
        }
        return cachedClient;
    }

    private static Cache provideCache() {
        Cache cache = null;
        try {
            // Allows up to 10 MB (10 * 1024 * 1024 = 10485760 bytes) in an http-cache folder under
            // the app cache directory. Any exception, such as a null context, is swallowed and
            // yields null.
            cache = new Cache(new File(ModelApp.getAppContext().getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
        }
        return cache;
    }

    public static OkHttpClient getWithoutCookieClient() {

        if (withoutCookieClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            M1RequestInterceptor m1RequestInterceptor = new M1RequestInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            withoutCookieClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(m1RequestInterceptor)
                    .build();
        }
        return withoutCookieClient;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    /**
     * Both helpers need the context set in onCreate. The editor variant always opens the file with
     * MODE_PRIVATE.
     */
    public static SharedPreferences getSharedPreference(String prefFileName, int mode) {
        return getAppContext().getSharedPreferences(prefFileName, mode);
    }

    public static SharedPreferences.Editor getSharedPreferenceEditor(String prefFileName) {
        return getAppContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
    }
}
