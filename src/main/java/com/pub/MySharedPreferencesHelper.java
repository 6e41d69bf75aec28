package com.pub;

import android.content.Context;

/**
 * Reads the SharedPreferences store chosen by the last constructor call; callers construct it with
 * the store's name right before reading.
 */
public class MySharedPreferencesHelper {

    /**
     * Static, so every instance and getData share the name the latest constructor set.
     */
    private static String fileName;

    public MySharedPreferencesHelper(Context context, String fileName) {
        MySharedPreferencesHelper.fileName = fileName;
    }

    /**
     * Reads from whichever store the latest constructor named.
     */
    public static String getData(Context context, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
