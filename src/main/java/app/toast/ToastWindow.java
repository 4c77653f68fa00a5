package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;


public final class ToastWindow {

    /**
     * Shared by every ToastWindow, and removeCallbacks matches the runnables by identity.
     */
    public static final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String packageName;

    /**
     * Toast 相关配置
     */
    public final ToastBase toast;

    /**
     * 窗口是否显示中
     */
    public boolean showing;
    /**
     * Runs on the main thread. If there is no usable window manager, nothing is added and showing
     * stays false.
     */
    public final Runnable showRunnable = new Runnable() {

        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            final ToastBase toast = ToastWindow.this.toast;
            final WindowHolder windowHolder = ToastWindow.this.windowHolder;

            ViewManager viewManager;
            if (windowHolder.activity != null) {
                if (windowHolder.activity.isDestroyed()) {
                    // Activity is destroyed, don't show toast
                    viewManager = null;
                } else {
                    // Get WindowManager from Activity
                    viewManager = windowHolder.activity.getWindowManager();
                }
            } else if (windowHolder.context != null) {
                // Get WindowManager from Context
                viewManager = (WindowManager) windowHolder.context.getSystemService(Context.WINDOW_SERVICE);
            } else {
                viewManager = null;
            }

            if (viewManager == null) {
                return;
            }

            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.format = PixelFormat.TRANSLUCENT;

            // The window never takes focus and ignores touches. The screen is kept on while the
            // window shows.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

            windowParams.packageName = packageName;

            windowParams.gravity = toast.gravity;
            windowParams.x = toast.xOffset;
            windowParams.y = toast.yOffset;
            windowParams.verticalMargin = toast.verticalMargin;
            windowParams.horizontalMargin = toast.horizontalMargin;
            windowParams.windowAnimations = android.R.style.Animation_Toast;
            windowParams.setTitle("Toast");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                windowParams.setFitInsetsIgnoringVisibility(true);

            // Application-scoped windows change type. On O and later they also accept touches
            // again.
            if (applicationScope) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    windowParams.type = 2038;
                    windowParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                } else {
                    windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            }

            // If addView throws, no hide is scheduled, no callbacks are registered and showing
            // stays false.
            try {
                // Add the view to the window.
                viewManager.addView(toast.view, windowParams);

                // Hide the window after the toast duration has elapsed
                mainHandler.postDelayed(hideRunnable, toast.duration == Toast.LENGTH_LONG ? 3500 : 2000);

                // Register for the Activity's lifecycle events
                windowHolder.window = ToastWindow.this;
                // On Q and later the callbacks go to the activity itself; before that, to the
                // application, which reports every activity.
                if (windowHolder.activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // Use the new API here
                    {
                        windowHolder.activity.registerActivityLifecycleCallbacks(windowHolder);
                    } else {
                        windowHolder.activity.getApplication().registerActivityLifecycleCallbacks(windowHolder);
                    }
                }

                // Set only after addView succeeded.
                showing = true;
                sendAccessibilityEvent(ToastWindow.this, toast.view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Removes the view when the window manager is still reachable, then always resets the holder.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            final WindowHolder windowHolder = ToastWindow.this.windowHolder;
            try {
                WindowManager vm;
                if (windowHolder.activity != null) {
                    // Only use the Activity's WindowManager if it isn't destroyed
                    if (!windowHolder.activity.isDestroyed()) {
                        // Get WindowManager from Activity
                        vm = windowHolder.activity.getWindowManager();
                    } else {
                        // Activity has been destroyed, nothing to remove
                        vm = null;
                    }
                } else if (windowHolder.context != null) {
                    // Get WindowManager from Context
                    vm = (WindowManager) windowHolder.context.getSystemService(Context.WINDOW_SERVICE);
                } else {
                    vm = null;
                }

                if (vm != null) {
                    vm.removeViewImmediate(toast.view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even if removal threw, so showing never stays true after a hide attempt.
                windowHolder.reset();
                showing = false;
            }
        }
    };

    /**
     * 是否为应用级窗口
     */
    public boolean applicationScope;
    public WindowHolder windowHolder;

    public ToastWindow(ContextWrapper context, ToastBase toast) {
        this.toast = toast;
        // Captured once and used as the package name for every window this toast adds.
        this.packageName = context.getPackageName();
    }

    /**
     * Does nothing unless the window is showing, so a toast whose show is still queued is not
     * cancelled here.
     */
    public final void hide() {
        if (!showing) {
            return;
        }

        // Drops a pending show so it cannot run after this hide.
        mainHandler.removeCallbacks(showRunnable);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler.removeCallbacks(hideRunnable);
            hideRunnable.run();
        } else {
            // Off the main thread, an earlier queued hide is dropped so only one runs.
            mainHandler.removeCallbacks(hideRunnable);
            mainHandler.post(hideRunnable);
        }
    }

    public static void sendAccessibilityEvent(ToastWindow toastWindow, View view) {
        Context context = view.getContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Sends nothing when accessibility is off.
        if (!accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            event = new AccessibilityEvent();
            event.setEventType(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        } else {
            event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        }
        // Marks the event as a Toast notification from this app's package.
        event.setClassName(Toast.class.getName());
        event.setPackageName(context.getPackageName());
        // The view fills in its text before the event is sent.
        view.dispatchPopulateAccessibilityEvent(event);
        accessibilityManager.sendAccessibilityEvent(event);
    }
}
