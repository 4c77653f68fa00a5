package app.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

/**
 * Where a toast window is added (an activity or the application context), and the activity
 * callbacks that take the window down when its activity pauses or is destroyed.
 */
public final class WindowHolder implements android.app.Application.ActivityLifecycleCallbacks {

    public Activity activity;

    public Context context;

    /** The window while it is shown. */
    public ToastWindow window;

    /**
     * Unregisters the callbacks and forgets the window after it was removed.
     */
    public void reset() {
        if (activity != null && window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.unregisterActivityLifecycleCallbacks(this);
            } else {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
        window = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.activity == activity && window != null) {
            window.hide();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity && window != null) {
            window.hide();
        }
    }
}
