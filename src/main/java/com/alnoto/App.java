/*
 * Sets up the application process: attachBaseContext installs multidex, then onCreate stores the
 * instance in appContext and initialises push, MMKV, toasts, the file downloader, logging and the
 * shared Api client. The static helpers below read appContext, so they work only after onCreate
 * has run. They keep the logged-in User as JSON under Constant.LOGIN_USER and read version data
 * from the PackageManager.
 */
package com.alnoto;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.google.gson.GsonBuilder;
import com.liulishuo.filedownloader.FileDownloader;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;
import com.alnoto.http.Api;
import com.alnoto.http.core.ServiceProducers;
import com.alnoto.http.interceptor.BridgeInterceptor;
import com.alnoto.http.interceptor.DynamicUrlInterceptor;
import com.alnoto.http.interceptor.LogInterceptor;
import com.alnoto.http.interceptor.TokenInterceptor;
import com.alnoto.http.utils.PrefUtils;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.login.entity.User;
import com.alnoto.push.PushUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class App extends Application {
    /**
     * Null until onCreate assigns it, which every static helper here relies on.
     */
    public static Application appContext;
    public static Api api;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before classes from secondary dex files
        // are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        initLibrary();
    }

    /**
     * 初始化三方库
     */
    private void initLibrary() {
        PushUtil.initCloudChannel(this);
        MMKV.initialize(getFilesDir().getAbsolutePath() + "/mmkv");
        ToastUtil.init(this);
        FileDownloader.setup(this);
        KLog.init(false);

        initServiceProducer();
    }

    /**
     * 初始化Api服务
     */
    private void initServiceProducer() {
        // Interceptors go to the builder as two ordered lists: Bridge then DynamicUrl as pre,
        // Token then Log as post.
        List<Interceptor> pre = new ArrayList<>();
        List<Interceptor> post = new ArrayList<>();
        pre.add(new BridgeInterceptor());
        pre.add(new DynamicUrlInterceptor());
        post.add(new TokenInterceptor());
        post.add(new LogInterceptor());
        ServiceProducers.getInstance(
                new ServiceProducers.Builder()
                        .url("https://api.service.example/")
                        .pre(pre).post(post));
        // Runs after getInstance has received the builder, so the Api service comes from the
        // configured producer.
        api = ServiceProducers.createService(Api.class);
    }

    public static void setLoginBean(User loginUser) {
        // A null user is ignored, not stored; clearLoginData is the way to drop it.
        if (null == loginUser) {
            return;
        }
        // Uses the same date format that getLoginBean parses with, so Date fields round-trip.
        PrefUtils.putString(appContext, Constant.LOGIN_USER
                , new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(loginUser));
    }

    public static void clearLoginData() {
        // Removes both user and token, after which isLogin returns false.
        PrefUtils.removePre(appContext, Constant.LOGIN_USER);
        PrefUtils.removePre(appContext, Constant.TOKEN);
    }

    public static User getLoginBean() {
        try {
            User loginUser = null;
            String loginUserStr = PrefUtils.getString(appContext, Constant.LOGIN_USER, "");
            // A missing key yields the empty default, so null is returned, meaning not logged in.
            if (!TextUtils.isEmpty(loginUserStr)) {
                loginUser = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create().fromJson(loginUserStr, User.class);
            }
            return loginUser;
        } catch (Exception e) {
            // Malformed stored JSON lands here and also reports no user.
            KLog.e();
            return null;
        }
    }

    public static boolean isLogin() {
        return getLoginBean() != null;
    }

    public static int getVersionCode() {
        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Falls through to return 0 if the package lookup fails.
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName() {
        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Falls through to return an empty string if the package lookup fails.
            e.printStackTrace();
        }
        return "";
    }
}
