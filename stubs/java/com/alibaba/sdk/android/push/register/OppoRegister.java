// Stand-in for Aliyun push SDK (OppoRegister.register): the OPPO channel cannot be had here, so it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
