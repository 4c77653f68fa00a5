package app.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前 Activity 实例
     */
    public Activity startedActivity, resumedActivity;

    public long resumedTime;

    @SuppressLint("StaticFieldLeak")
    public static volatile ActivityTracker sInstance;

    /**
     * Double-checked locking relies on sInstance being volatile.
     */
    public static ActivityTracker getInstance() {
        if (sInstance == null) {
            synchronized (ActivityTracker.class) {
                if (sInstance == null) {
                    sInstance = new ActivityTracker();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivity = activity;
    }

    /**
     * If a pause cleared startedActivity without a stop, resuming restores it.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        this.resumedActivity = activity;
        this.resumedTime = System.currentTimeMillis();
        if (this.startedActivity == null) {
            this.startedActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Identity checks mean an event from one activity never clears another activity's
        // reference.
        if (this.startedActivity == activity) {
            this.startedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.resumedActivity == activity) {
            this.resumedActivity = null;
            // A resumedTime of 0 means no activity is currently resumed.
            this.resumedTime = 0;

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


}
