// Stand-in for Aliyun push SDK (PushServiceFactory.init, getCloudPushService): a local service whose register makes a device id once.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    /** Nothing to set up for the stand-in. */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** register creates a device id (a dashless random UUID) the first time and posts onSuccess to the main thread. */
    private static class LocalPushService implements CloudPushService {
        private String mDeviceId = "";

        /** No notification is played by the stand-in. */
        @Override
        public void setNotificationSoundFilePath(String filePath) {
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (mDeviceId.isEmpty()) {
                mDeviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // Always reports success with the text "success" and never calls onFailed, while the
            // SDK's register can fail and report it through onFailed.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("success"));
        }

        @Override
        public String getDeviceId() {
            return mDeviceId;
        }
    }
}
