/*
 * Wraps one private SharedPreferences file for reading and writing integer values by key.
 */
package com.torlavel.prefrence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's private shared preferences file.
 */
public class Prefrence {

    private static final String PREFRENCE_NAME = "hrb_prefrence";
    private SharedPreferences sharedPreferences = null;

    /**
     * Opens the file on each construction, and every instance works on the same named file.
     */
    public Prefrence(Context pContext) {
        sharedPreferences = pContext.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE);
    }

    public int getIntegerPrefrence(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void saveIntegerInPrefrence(String key, int value) {
        // apply writes in the background, so a read right after sees the new value while the copy
        // on disk may lag.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
