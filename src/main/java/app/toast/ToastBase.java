package app.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import toastcore.ToastView;

public abstract class ToastBase implements ToastView {

    /**
     * 上下文
     */
    public final ContextWrapper context;

    /**
     * 显示时长
     */
    public int duration;

    /**
     * 显示位置
     */
    public int gravity;
    public int xOffset;
    public int yOffset;

    public float horizontalMargin;
    public float verticalMargin;

    /**
     * 布局对象
     */
    public View view;

    /**
     * 标题文本
     */
    public TextView textView;

    /**
     * Both subclasses pass a context whose package name becomes the toast window's package.
     */
    public ToastBase(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void setView(View view) {
        this.view = view;
        if (view == null) {
            textView = null;
        } else {
            // Without a view, textView is null and setText does nothing.
            textView = ToastView.findTextView(view);
        }
    }

    @Override
    public final void setText(CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    /**
     * These values are read only when the window is added. Changes made while it is showing do not
     * move it.
     */
    @Override
    public final void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    /**
     * Toast.LENGTH_LONG keeps the window for 3500 ms, and any other value for 2000 ms.
     */
    @Override
    public final void setDuration(int duration) {
        this.duration = duration;
    }
}
