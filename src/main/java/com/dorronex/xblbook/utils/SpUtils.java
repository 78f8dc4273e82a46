/*
 * Stores and reads strings and booleans in the single private preferences file "xblbook_config"
 * through the application context. Writes use apply, so they reach memory at once and disk in the
 * background, and a read right after a put already sees the new value.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorronex.xblbook.XBLApplication;

public class SpUtils {

    private static SharedPreferences getPrefs(String name) {
        return XBLApplication.getContext().getSharedPreferences(
                name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value){
        getPrefs("xblbook_config").edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue){
        return getPrefs("xblbook_config").getString(key, defValue);
    }

    /**
     * The Boolean arguments here and in getBoolean are unboxed, so a null throws
     * NullPointerException.
     */
    public static void putBoolean(String key, Boolean value){
        getPrefs("xblbook_config").edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Boolean defValue){
        return getPrefs("xblbook_config").getBoolean(key, defValue);
    }
}
