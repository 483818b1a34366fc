/*
 * java.net.CookieStore that keeps the server's cookies in shared preferences, so that a session
 * cookie outlives the process. Cookies are kept per host; expired ones are dropped when read.
 */
package com.elrotra.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads are served only from the in-memory store, and each change is copied back to the
 * preferences so the next process can rebuild it.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "cookie_store";
    /**
     * Holds the live cookies, while the preferences are a copy read only once, in the constructor.
     */
    private final CookieStore mStore = new CookieManager().getCookieStore();
    private final SharedPreferences mPreferences;

    public PersistentCookieStore(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            for (String header : String.valueOf(entry.getValue()).split("\n")) {
                // A host whose cookies were all removed is saved as an empty string, which splits
                // into one empty header.
                if (header.isEmpty()) continue;
                // The set-cookie2 prefix makes parse accept the quoted, $-attribute form that save
                // writes.
                for (HttpCookie cookie : HttpCookie.parse("set-cookie2:" + header)) {
                    mStore.add(URI.create(entry.getKey()), cookie);
                }
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        mStore.add(uri, cookie);
        save(uri);
    }

    private void save(URI uri) {
        URI key = URI.create("http://" + uri.getHost());
        StringBuilder builder = new StringBuilder();
        for (HttpCookie cookie : mStore.get(key)) {
            builder.append(cookie.toString());
            if (cookie.getPath() != null) builder.append(";$Path=\"").append(cookie.getPath()).append('"');
            builder.append('\n');
        }
        // The host's entry is replaced whole each time, and apply writes it in the background.
        mPreferences.edit().putString(key.toString(), builder.toString()).apply();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mStore.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return mStore.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = mStore.remove(uri, cookie);
        // Only an actual removal rewrites the host's entry.
        if (removed) save(uri);
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // Every host's saved entry is cleared, not just the one being changed.
        mPreferences.edit().clear().apply();
        return mStore.removeAll();
    }
}
