/*
 * Reads the token from preferences on every request, so a login or logout takes effect on the next
 * call without rebuilding the client. An empty or missing token sends the request unchanged.
 */
package com.alnoto.http.interceptor;

import android.text.TextUtils;

import com.alnoto.App;
import com.alnoto.Constant;
import com.alnoto.http.utils.PrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token, when there is one, with every request.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = PrefUtils.getString(App.appContext, Constant.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
