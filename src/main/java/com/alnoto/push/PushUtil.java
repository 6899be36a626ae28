/*
 * Sets up the cloud push service and turns notification payloads into screen navigation.
 * initCloudChannel creates the Android 8.0+ notification channel and then initialises the push
 * SDK. registerService registers with the service and reports the device id to the backend,
 * caching it in mDeviceId so that later calls report it directly instead of registering again.
 * jump picks a detail screen from the payload's jumpPath and id. getId reads the id from an
 * activity's extraMap JSON extra. jumpActivity and jumpUrl open a screen from a class-name URL or
 * a plain URI.
 */
package com.alnoto.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.alnoto.App;
import com.alnoto.R;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.message.MessageDetailActivity;
import com.alnoto.utils.LogUtils;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.ui.DecorateOrderDetailActivity;
import com.alnoto.work.ui.quality.QualityOrderDetailActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    /**
     * Device id from the push service. It is empty until the first successful register callback,
     * and after that registerService takes the short path that only reports it.
     */
    public static String mDeviceId  = "";

    public static void initCloudChannel(Application applicationContext) {
        createNotificationChannel(applicationContext);
        PushServiceFactory.init(applicationContext);
    }

    /**
     * 注册厂商通道
     */
    public static void registerChannel(Application  applicationContext) {
        // 注册华为推送
        HuaWeiRegister.register(applicationContext);
        // 注册小米推送，参数1为上下文，参数2为AccessId，参数3为AccessKey。
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // 注册VIVO推送通道
        VivoRegister.register(applicationContext);
        // 注册OPPO推送通道
        OppoRegister.register(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    /**
     * 8.0以上需要设置
     */
    private static void createNotificationChannel(Context context) {
        //适配8.0及以上，设置NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only runs on API 26 and above, where a channel's sound, lights and vibration replace
            // per-notification settings; on older versions the method does nothing.
            String id = "1";
            String name="消息推送";
            String description="任务提醒";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            Uri uri=Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.msg_soud);
            mChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Android reads the pattern as alternating off and on durations in milliseconds,
            // starting with off: wait 100, vibrate 200, wait 300, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    public static void registerService(){
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // Looks up the same sound by name at run time. getIdentifier returns 0 when no such
        // resource exists, and in that case the SDK's sound path is left unset.
        int topSoudId=App.appContext.getResources().getIdentifier("msg_soud", "raw", App.appContext.getPackageName());
        if(topSoudId!=0){
            String filePath = "android.resource://"+App.appContext.getPackageName()+"/"+topSoudId;
            cloudPushService.setNotificationSoundFilePath(filePath);
        }
        // With a cached id, the method reports it to the backend and returns without registering
        // with the SDK, and without the login check made in the callback.
        if(!TextUtils.isEmpty(mDeviceId)){
            WorkBiz.registerDevice(mDeviceId).subscribe(new ObserverAdapter());
            return;
        }
        cloudPushService.register(App.appContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The id is read from the service rather than from response. It is cached even
                // when no user is logged in, so the next registerService call reports it.
                mDeviceId  = PushServiceFactory.getCloudPushService().getDeviceId();
                if(App.isLogin()){
                    if(!TextUtils.isEmpty(mDeviceId)){
                        WorkBiz.registerDevice(mDeviceId).subscribe(new ObserverAdapter());
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.debugInfo("Init", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public static void jump(Context  context,Map<String, String>  extraMap){
        // id may be null when the map has no such key, and it is passed on unchanged. A null
        // jumpPath means no navigation.
        String id = extraMap.get("id");
        String jumpPath = extraMap.get("jumpPath");
        if(jumpPath==null){
            return;
        }

        // Example: "3" opens OrderDetailActivity just as "1" does, "4" through "8" all open
        // QualityOrderDetailActivity, and any other value such as "9" does nothing.
        switch (jumpPath){
            case "0":
                MessageDetailActivity.start(context,id);
                break;
            case "1":
            case "3":
                OrderDetailActivity.start(context,id);
                break;
            case "2":
                DecorateOrderDetailActivity.start(context,id,0);
                break;
            case "5":
            case "4":
            case "6":
            case "7":
            case "8":
                QualityOrderDetailActivity.start(context,id);
                break;
            default:
                break;
        }

    }

    /**
     * Returns the id field of the JSON in the intent's extraMap extra. It returns an empty string
     * when the extra is absent or cannot be parsed, or when the key is missing, since optString
     * yields an empty string for a missing key.
     */
    public static String getId(Activity activity){
        String id ="";
        String stringExtra = activity.getIntent().getStringExtra("extraMap");
        if(stringExtra!=null){
            try {
                JSONObject jsonObject = new JSONObject(stringExtra);
                id = jsonObject.optString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Expects a fully qualified activity class name, then '?', then &-separated pairs that become
     * String extras. For example, "com.alnoto.message.MessageDetailActivity?id=7&x=1" starts that
     * activity with id="7" and x="1". An empty url, or one without '?', does nothing.
     */
    public static void jumpActivity(Context context,String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        int index = url.indexOf("?");
        if(index==-1){
            return;
        }
        try {
            String className = url.substring(0, index);
            String params = url.substring(index+1);
            String[] strings = params.split("&");

            // Class.forName needs the package-qualified name. An unknown name ends in the catch
            // below, and nothing is started.
            Class activityClass = Class.forName(className);
            Intent intent = new Intent(context, activityClass);
            for (int i = 0; i < strings.length; i++) {
                String field = strings[i];
                // Splits at the first '=', so "q=a=b" gives key "q" and value "a=b". A pair
                // without '=' is skipped.
                if (field.indexOf("=") == -1) {
                    continue;
                }
                intent.putExtra(field.substring(0,field.indexOf("=")),field.substring(field.indexOf("=")+1));
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转URL地址
     */
    public static void jumpUrl(Context context,String url){
        // Lets whichever app handles ACTION_VIEW for this URI open it, for example a browser for
        // an http link.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
    }

}
