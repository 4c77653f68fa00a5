/*
 * Named Task whose execute invokes the stored ActionCallback and then returns -1L; an exception
 * from the callback propagates and skips the return.
 */
package app.task;

import functions.ActionCallback;

import kotlin.f0_2;

public final class CallbackTask extends Task {
    public final ActionCallback<f0_2> action;

    public CallbackTask(final String name, final ActionCallback action) {
        super(name);
        this.action = action;
    }

    @Override
    public final long execute() {
        action.invoke();
        return -1L;
    }
}
