// Stand-in for EasyHttp's HttpCallbackProxy (com.hjq.http, not served by Maven Central): forwards
// every callback to the wrapped listener, if any. Written from the app's callers.
package com.hjq.http.listener;

import app.http.HttpCallback;
import net.request.Keyed;

public class HttpCallbackProxy<T> implements HttpCallback<T> {

    private final HttpCallback source;

    public HttpCallbackProxy(HttpCallback<?> source) {
        this.source = source;
    }

    @Override
    public void onHttpStart(Keyed api) {
        if (source != null) source.onHttpStart(api);
    }

    @Override
    public void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHttpSuccess(T result) {
        if (source != null) source.onHttpSuccess(result);
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        if (source != null) source.onHttpFail(throwable);
    }

    @Override
    public void onHttpEnd(Keyed api) {
        if (source != null) source.onHttpEnd(api);
    }
}
