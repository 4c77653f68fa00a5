package com.peldavex.ai.util;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {

    public static final ak.z_2 client;

    static {
        // One client for the app, built once with two 5-second limits.
        ak.z_2.a_2 builder = new ak.z_2.a_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;

        builder.a(5L, timeUnit);

        builder.b(5L, timeUnit);

        client = new ak.z_2(builder);
    }
}
