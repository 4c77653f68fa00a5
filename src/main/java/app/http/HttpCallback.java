/*
 * HTTP request listener whose start and end hooks do nothing by default; the flagged success call
 * ignores its flag and delegates to onHttpSuccess(response).
 */
package app.http;

import net.request.Keyed;

public interface HttpCallback<T> {
    default void onHttpStart(Keyed key) {
    }

    void onHttpSuccess(T response);

    default void onHttpSuccess(T response, boolean z) {
        onHttpSuccess(response);
    }

    void onHttpFail(Throwable error);

    default void onHttpEnd(Keyed key) {
    }
}
