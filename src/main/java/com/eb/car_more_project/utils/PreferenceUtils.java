package com.eb.car_more_project.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the app (token, login flags, position...) kept in one SharedPreferences
 * file. CarApplication calls init before any screen runs.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("car_more", Context.MODE_PRIVATE);
    }

    public static void commit(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
