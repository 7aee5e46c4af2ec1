/*
 * Reads typed values with fallbacks from the default SharedPreferences of the application that
 * SGAbstractApplication holds.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences, the store that SGServerConfigDialog writes.
 */
public class SGPreferences {
    private final SharedPreferences preferences;

    private SGPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds a new wrapper on every call. It needs the application to be constructed already,
     * because SGAbstractApplication.getInstance() is the Context handed to PreferenceManager.
     */
    public static SGPreferences getInstance() {
        return new SGPreferences(PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance()));
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
