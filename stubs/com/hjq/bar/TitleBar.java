// Stand-in for com.hjq.bar.TitleBar (the TitleBar library is not served by Maven Central): a bar
// with a left, a title and a right text that reports their clicks. Only what the app uses.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.titlebar.TitleBarClickListener;
import app.titlebar.TitleBarStyleProvider;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    /** Global style, set once at start-up; bars made after that take their views from it. */
    public static TitleBarStyleProvider w;

    private final TextView left;
    /** The title view. */
    public final TextView d;
    private final TextView right;
    private TitleBarClickListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarStyleProvider style = w;
        left = style != null ? style.createLeftTextView(context) : new TextView(context);
        d = style != null ? style.createTitleTextView(context) : new TextView(context);
        right = style != null ? style.createRightTextView(context) : new TextView(context);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        left.setOnClickListener(this);
        d.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    public TitleBar setOnTitleBarListener(TitleBarClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == left) {
            listener.onLeftClick(this);
        } else if (view == d) {
            listener.onTitleClick(this);
        } else if (view == right) {
            listener.onRightClick(this);
        }
    }
}
