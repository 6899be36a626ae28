// Stand-in for Aliyun push SDK (HuaWeiRegister.register): the Huawei channel cannot be had here, so it does nothing.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
