/*
 * Rebuilds each request with fixed platform and version headers before passing it on; header()
 * replaces any value already set under those names.
 */
package com.alnoto.http.interceptor;

import com.alnoto.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the server which client and version the request comes from.
 */
public class BridgeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("platform", "android")
                .header("version", App.getVersionName())
                .build());
    }
}
