package toast;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;

import androidx.core.app.NotificationManagerCompat;

import com.peldavex.ai.app.AppApplication;

import app.toast.ActivityToast;
import app.toast.ActivityTracker;
import app.toast.ApplicationToast;
import app.toast.CustomToast;
import app.toast.ToastRequest;
import app.toast.ToastServiceHook;
import app.toast.ToastWindow;
import toastcore.ToastAnimation;
import toastcore.ToastLayout;
import toastcore.ToastView;

/**
 * 吐司显示策略：one toast at a time, shown on the main thread. A resumed activity gets a window
 * toast of its own; without one, an application window when overlays are allowed, else the system
 * toast (with the notification service hook when notifications are off).
 */
public final class ToastHandler implements ToastLayout {

    public final AppApplication application;

    /** The toast shown last. */
    public ToastView current;

    public ToastHandler(AppApplication application) {
        this.application = application;
    }

    public ToastView createToast(ToastRequest request) {
        Activity activity = ActivityTracker.getInstance().resumedActivity;
        ToastView toast;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            toast = new ActivityToast(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(application)) {
            toast = new ApplicationToast(application);
        } else if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            toast = new ToastServiceHook(application);
        } else {
            toast = new CustomToast(application);
        }
        ToastAnimation<?> style = request.animation;
        toast.setView(style.create(toast.getContext()));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setMargin(0, 0);
        return toast;
    }

    @Override
    public void showToast(ToastRequest request) {
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = createToast(request);
            current.setText(request.text);
            current.setDuration(request.duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            ToastWindow.mainHandler.post(show);
        }
    }

    @Override
    public void cancelToast() {
        Runnable cancel = () -> {
            if (current != null) {
                current.cancel();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancel.run();
        } else {
            ToastWindow.mainHandler.post(cancel);
        }
    }
}
