/*
 * Static wrappers read and write the app's default SharedPreferences by string key, so every
 * method shares one store. Getters return the given default when the key is absent; string and
 * boolean saves use apply, while int and long saves and deleteString use commit.
 */
package com.alnonex.doodlecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StoreUserData {

    /**
     * If the key holds a value of another type, getInt throws ClassCastException instead of
     * returning the default.
     */
    public static int getIntValue(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a later read in
        // this process already sees the value.
        editor.apply();
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveIntValue(Context context, String key, int value) {
        // commit blocks until the write reaches disk, and its success result is discarded.
        preferences(context).edit().putInt(key, value).commit();
    }

    public static void saveLongValue(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void deleteString(Context context, String key) {
        preferences(context).edit().remove(key).commit();
    }

}
