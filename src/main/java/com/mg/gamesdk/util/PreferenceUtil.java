/*
 * Reads and writes booleans in one private SharedPreferences file named after the app's package. A
 * key that was never written reads as false, or as the given default. putBoolean uses apply, so
 * the disk write is asynchronous, but later reads in the same process already see the new value.
 */
package com.mg.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
