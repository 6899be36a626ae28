/*
 * Logs only after proceed returns, so only requests that got an answer are logged; a failed call
 * throws out of proceed and leaves no log line. Output goes to KLog under the tag http.
 */
package com.alnoto.http.interceptor;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the code it was answered with.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        KLog.d("http", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
