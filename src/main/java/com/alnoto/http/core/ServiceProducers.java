/*
 * Builds an OkHttp client from a Builder's interceptor lists and keeps the resulting Retrofit in a
 * static field that createService reads. The base url comes from the system property when it is
 * set, otherwise from the Builder. getInstance must run before any createService call, and each
 * getInstance call replaces the shared instance.
 */
package com.alnoto.http.core;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance the services come from. The pre interceptors run first, in
 * order, then the post ones.
 */
public class ServiceProducers {

    /**
     * System property naming a server that takes every request in place of the hosts the code
     * names, e.g. "http://127.0.0.1:8089/"; unset, the hosts stay as written.
     */
    public static final String SERVER_SETTING = "alnoto.server";

    /**
     * Null until getInstance runs; calling createService before then throws NullPointerException.
     */
    private static Retrofit retrofit;

    public static Retrofit getInstance(Builder builder) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.pre) {
            // Both lists go through addInterceptor, so all of them are application interceptors;
            // the pre ones simply sit earlier in the chain and see the request first.
            client.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : builder.post) {
            client.addInterceptor(interceptor);
        }
        HttpUrl server = server();
        retrofit = new Retrofit.Builder()
                .baseUrl(server != null ? server.toString() : builder.url)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The server the setting names, or null when it is unset.
     */
    public static HttpUrl server() {
        String server = System.getProperty(SERVER_SETTING);
        // An empty property counts as unset. A malformed value makes HttpUrl.get throw
        // IllegalArgumentException.
        return server == null || server.isEmpty() ? null : HttpUrl.get(server);
    }

    public static class Builder {
        private String url;
        private List<Interceptor> pre = new ArrayList<>();
        private List<Interceptor> post = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder pre(List<Interceptor> pre) {
            this.pre = pre;
            return this;
        }

        public Builder post(List<Interceptor> post) {
            this.post = post;
            return this;
        }
    }
}
