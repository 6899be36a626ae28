/*
 * Writes debug messages through android.util.Log under the caller's tag.
 */
package com.alnoto.utils;

import android.util.Log;

public class LogUtils {

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }
}
