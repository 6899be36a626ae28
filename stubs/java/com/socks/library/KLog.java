// Stand-in for KLog (init, e(), e(tag, objects), d(tag, objects)): android.util.Log while enabled.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";
    private static boolean sEnabled = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        sEnabled = isShowLog;
    }

    /** Logs the calling line. */
    public static void e() {
        if (sEnabled) {
            Log.e(TAG, "at " + new Throwable().getStackTrace()[1]);
        }
    }

    public static void e(String tag, Object... objects) {
        if (sEnabled) {
            Log.e(tag, join(objects));
        }
    }

    public static void d(String tag, Object... objects) {
        if (sEnabled) {
            Log.d(tag, join(objects));
        }
    }

    private static String join(Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object object : objects) {
            text.append(object);
        }
        return text.toString();
    }
}
