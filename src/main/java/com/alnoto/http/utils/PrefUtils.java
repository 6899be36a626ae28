/*
 * Every call opens the same private preferences file by name. Writes use apply, so they take
 * effect in memory at once and reach disk in the background. getString returns defValue when the
 * key is absent.
 */
package com.alnoto.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences file "alnoto_prefs".
 */
public class PrefUtils {

    private static final String NAME = "alnoto_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void removePre(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
