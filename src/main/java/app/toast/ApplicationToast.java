package app.toast;

import android.os.Handler;
import android.os.Looper;

import com.peldavex.ai.app.AppApplication;

public final class ApplicationToast extends ToastBase {

    public final ToastWindow manager;

    /**
     * Application-scoped: the window comes from the context's window service, and its type is
     * changed before it is added.
     */
    public ApplicationToast(AppApplication context) {
        super(context);

        ToastWindow window = new ToastWindow(context, this);
        window.applicationScope = true;

        WindowHolder eventHolder = new WindowHolder();
        eventHolder.context = context;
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
        // Clearing the queued run first means several background calls still show the toast only
        // once.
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
