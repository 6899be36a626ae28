// Stand-in for Aliyun push SDK (VivoRegister.register): the vivo channel cannot be had here, so it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
