package app.toast;

import android.app.Application;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import toastcore.ToastAnimation;
import toastcore.ToastCallback;
import toastcore.ToastLayout;

/**
 * 吐司工具：AppApplication sets the application, strategy, style and interceptor once.
 */
public final class ToastUtil {

    public static Application application;

    /** 显示策略 */
    public static ToastLayout strategy;

    /** 全局样式 */
    public static ToastAnimation<?> style;

    public static boolean debugMode;

    /** 拦截器 */
    public static ToastCallback interceptor;

    private ToastUtil() {
    }

    /**
     * Shows a string resource; an id that is not a string is shown as its number.
     */
    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /**
     * Empty text shows nothing. Texts longer than 20 characters stay for the long duration.
     */
    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastRequest request = new ToastRequest();
        request.text = text;
        request.duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        request.animation = style;
        request.layout = strategy;
        request.callback = interceptor;
        if (request.callback != null && request.callback.intercept(request)) {
            return;
        }
        request.layout.showToast(request);
    }

    public static void cancel() {
        checkInit();
        strategy.cancelToast();
    }

    private static void checkInit() {
        if (application == null || strategy == null || style == null) {
            throw new IllegalStateException("ToastUtil has not been initialized");
        }
    }
}
