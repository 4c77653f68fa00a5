package app.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ActivityToast extends ToastBase {

    public final ToastWindow manager;

    /**
     * Not application-scoped, so the window uses the activity's WindowManager and the default
     * window type.
     */
    public ActivityToast(Activity activity) {
        super(activity);

        ToastWindow window = new ToastWindow(activity, this);
        window.applicationScope = false;

        WindowHolder eventHolder = new WindowHolder();
        eventHolder.activity = activity;
        window.windowHolder = eventHolder;
        manager = window;
    }

    @Override
    public void show() {
        ToastWindow window = manager;
        Runnable showRunnable = window.showRunnable;
        /*
         * If the toast is already being shown, do nothing.
         */
        if (window.showing) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
            return;
        }
        // Removing the pending run first means repeated calls from other threads queue only one
        // show.
        Handler handler = ToastWindow.mainHandler;
        handler.removeCallbacks(showRunnable);
        handler.post(showRunnable);
    }

    @Override
    public void cancel() {
        // Does nothing unless the window is showing.
        manager.hide();
    }
}
