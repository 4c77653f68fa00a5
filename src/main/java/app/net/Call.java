/*
 * Contract for a single HTTP call that can run synchronously with execute() or asynchronously with
 * enqueue(), be cloned, expose its request, or be cancelled.
 */
package app.net;

import app.engine.PendingCall;

public interface Call extends Cloneable {

    interface Factory {
        PendingCall newCall(Request request);
    }

    Response execute();

    boolean isExecuted();

    Call clone();

    Request request();

    void enqueue(Callback callback);

    void cancel();
}
