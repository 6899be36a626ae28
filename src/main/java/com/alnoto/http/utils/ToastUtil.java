/*
 * Holds the application context and a Handler on the main looper. show makes the toast directly
 * when already on the main thread and posts it from any other thread, so toasts are always built
 * on the main thread. init must run before show, since show uses the stored context.
 */
package com.alnoto.http.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread; init with the Application first. Empty messages are ignored.
 */
public class ToastUtil {

    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
