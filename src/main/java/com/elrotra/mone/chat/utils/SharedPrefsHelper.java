/*
 * Process-wide wrapper over one private SharedPreferences file that stores and reads values by
 * key. The value's type is chosen at save time and cast back on read. The single instance is built
 * lazily and needs the application object from MoneApp to exist already.
 */
package com.elrotra.mone.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.mone.MoneApp;

public class SharedPrefsHelper {

    private static final String SHARED_PREFS_NAME = "qb";
    private static SharedPrefsHelper instance;

    private SharedPreferences sharedPreferences;

    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPrefsHelper() {
        instance = this;
        sharedPreferences = MoneApp.getAppInstance().getSharedPreferences(SHARED_PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public void delete(String key) {
        if (sharedPreferences.contains(key)) {
            getEditor().remove(key).commit();
        }
    }

    /**
     * Only Boolean, Integer, Float, Long, String and Enum values are stored; an enum is kept as
     * its toString text, so reading it back gives a String. Null writes nothing, and any other
     * type throws before the commit.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = getEditor();

        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Enum) {
            editor.putString(key, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-supported preference");
        }

        // commit writes synchronously, so the value is on disk when save returns.
        editor.commit();
    }

    /*
    * THIS METHOD USE FOR GET SAVED PREFERENCES VARIABLE
    * */

    public <T> T get(String key) {
        // The cast is unchecked: asking for the wrong type fails with ClassCastException at the
        // caller, not here.
        return (T) sharedPreferences.getAll().get(key);
    }

    /*
    * THIS METHOD USE FOR GET SAVED PREFERENCES VARIABLE
    * */

    public <T> T get(String key, T defValue) {
        T returnValue = (T) sharedPreferences.getAll().get(key);
        // The default is used only when the key is absent; a stored value of another type is still
        // returned through the cast.
        return returnValue == null ? defValue : returnValue;
    }

    /*
    * THIS METHOD USE TO CHECK ITEM CONTAIS OR NOT
    * */

    public boolean has(String key) {
        boolean returnValue = sharedPreferences.contains(key);
        return returnValue;
    }

    private SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }
}
