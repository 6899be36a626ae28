// Stand-in for Aliyun push SDK (MiPushRegister.register): the Xiaomi channel cannot be had here, so it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
