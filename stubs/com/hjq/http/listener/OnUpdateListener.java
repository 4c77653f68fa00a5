// Stand-in for EasyHttp's OnUpdateListener (com.hjq.http, not served by Maven Central): a request
// callback that also hears upload progress. Written from the app's callers.
package com.hjq.http.listener;

import app.http.HttpCallback;

public interface OnUpdateListener<T> extends HttpCallback<T> {

    /** Bytes written so far of the total. */
    default void onUpdateByteChange(long totalByte, long updateByte) {
    }

    /** Percent written, 0 to 100. */
    void onUpdateProgressChange(int progress);
}
