/*
 * Builds one shared OkHttpClient in the static initializer with 5-second connect and read
 * timeouts.
 */
package com.peldavex.ai.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;

        builder.connectTimeout(5L, timeUnit);

        builder.readTimeout(5L, timeUnit);

        // Write and call timeouts keep OkHttp's defaults.
        client = builder.build();
    }
}
