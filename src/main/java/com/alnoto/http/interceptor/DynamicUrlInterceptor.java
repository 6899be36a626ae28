/*
 * Rewrites only the scheme, host and port. For example, with the setting naming a server on port
 * 8089, a request for /ticket/getMessage?id=5 keeps that path and query but takes the setting's
 * scheme, host and port. The urlname header is removed either way.
 */
package com.alnoto.http.interceptor;

import com.alnoto.http.core.ServiceProducers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Drops the "urlname" marker header, and sends every request, whatever host the code names for it,
 * to the server the setting names, keeping its path and query.
 */
public class DynamicUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().removeHeader("urlname");
        HttpUrl server = ServiceProducers.server();
        if (server != null) {
            builder.url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
