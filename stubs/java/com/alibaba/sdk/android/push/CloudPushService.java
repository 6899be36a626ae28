// Stand-in for Aliyun push SDK (CloudPushService: setNotificationSoundFilePath, register, getDeviceId): the push service as the app uses it.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setNotificationSoundFilePath(String filePath);

    void register(Context context, CommonCallback callback);

    /** Empty until register succeeds. */
    String getDeviceId();
}
