package com.lorrilix.nexgtvsd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; a missing string reads "" and a missing number 0.
 */
public class AppSharedPrefrence {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("nexgtv", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getCount(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putCount(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getImageSize(Context context, String key) {
        return getCount(context, key);
    }

    public static void putImageSize(Context context, String key, int value) {
        putCount(context, key, value);
    }
}
