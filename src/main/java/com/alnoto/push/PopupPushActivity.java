/*
 * Receives a tapped system notification, logs it, passes its extra map to PushUtil.jump to open
 * the matching screen, then closes itself.
 */
package com.alnoto.push;

import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.e("PopupPushActivity", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        PushUtil.jump(this,extraMap);
        finish();
    }
}
