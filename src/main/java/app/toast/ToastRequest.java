package app.toast;

import toastcore.ToastAnimation;
import toastcore.ToastCallback;
import toastcore.ToastLayout;

/**
 * Toast 请求对象
 */
public final class ToastRequest {

    /**
     * Toast 显示文本
     */
    public CharSequence text;

    /**
     * Toast 显示时长
     */
    public int duration;

    /**
     * Toast 动画对象
     */
    public ToastAnimation<?> animation;

    /**
     * Toast 布局对象
     */
    public ToastLayout layout;

    /**
     * Toast 监听器
     */
    public ToastCallback callback;
}
