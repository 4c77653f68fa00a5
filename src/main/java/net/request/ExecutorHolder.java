package net.request;

import okhttp3.OkHttpClient;

/**
 * A request that runs on its own client.
 */
public interface ExecutorHolder {

    OkHttpClient getExecutor();
}
