/*
 * Supplies the shared part of a title-bar style: sizes and padding converted through the display
 * metrics, text views for the left, title and right slots, and the title string. Text colors are
 * not stored but read from the tint lists that subclasses return, so a subclass that changes a
 * tint also changes the matching text color. The create methods are final and fix gravity, focus
 * and single-line mode, while the new*View hooks stay open so a subclass can substitute its own
 * TextView type.
 */
package app.ui.style;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.titlebar.TitleBarStyleProvider;
import app.titlebar.TitleBarTextUtils;

public abstract class AbstractStyleProvider implements TitleBarStyleProvider {

    @Override
    public int getBackgroundColor(Context context) {
        // Each dimension getter recomputes from the context's display metrics on every call; the
        // int getters truncate the float, so for example 2.5 px becomes 2.
        return (int) TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLeftTextSize(Context context) {
        return (int) TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLeftTextColor(Context context) {
        // Uses getDefaultColor of the subclass's tint list; for the single-color lists the
        // subclasses build with valueOf, this is that one color.
        return getLeftIconTint().getDefaultColor();
    }

    @Override
    public float getTitleTextSize(Context context) {
        return TypedValue.applyDimension(2, 16.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getTitleTextColor(Context context) {
        return getTitleTint(context).getDefaultColor();
    }

    @Override
    public float getRightTextSize(Context context) {
        return TypedValue.applyDimension(2, 14.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getRightTextColor(Context context) {
        return getRightIconTint().getDefaultColor();
    }

    @Override
    public float getLineHeight(Context context) {
        return TypedValue.applyDimension(2, 14.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getPadding(Context context) {
        return (int) TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getHeight(Context context) {
        return (int) TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void reset() {
        TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.MARQUEE;
    }

    @Override
    public final View createCustomView(Context context) {
        // Returns a new, empty plain View on each call.
        return new View(context);
    }

    @Override
    public final Typeface getLeftTypeface(int style) {
        return TitleBarTextUtils.getTypefaceByStyle(style);
    }

    @Override
    public final TextView createLeftTextView(Context context) {
        // The create methods differ only in which overridable hook builds the view; each call
        // returns a fresh TextView with the same three settings applied.
        TextView textView = newTextView(context);
        textView.setGravity(16);
        textView.setFocusable(true);
        textView.setSingleLine();
        return textView;
    }

    public TextView newTextView(Context context) {
        return new TextView(context);
    }

    @Override
    public final Typeface getTypefaceForStyle(int style) {
        return TitleBarTextUtils.getTypefaceByStyle(style);
    }

    @Override
    public final TextView createTitleTextView(Context context) {
        TextView textView = newSecondaryTextView(context);
        textView.setGravity(16);
        textView.setFocusable(true);
        textView.setSingleLine();
        return textView;
    }

    public TextView newSecondaryTextView(Context context) {
        return new TextView(context);
    }

    /**
     * Returns the activity title, or an empty string when it is missing or equals the application label.
     */
    @Override
    public final CharSequence getTitleText(Context context) {
        // Only an Activity carries a title here; any other Context yields the empty string.
        if (!(context instanceof Activity)) {
            return "";
        }
        CharSequence title = ((Activity) context).getTitle();
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        // For example, an activity whose title matches the label loaded from its own package info
        // shows no title text, while a different title is returned unchanged.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            CharSequence name2 = packageInfo.applicationInfo.loadLabel(pm);
            if (TextUtils.equals(title, name2)) {
                return "";
            }
            return title;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public final TextView createRightTextView(Context context) {
        TextView textView = newTertiaryTextView(context);
        textView.setGravity(16);
        textView.setFocusable(true);
        textView.setSingleLine();
        return textView;
    }

    public TextView newTertiaryTextView(Context context) {
        return new TextView(context);
    }

    @Override
    public final Typeface getRightTypeface(int style) {
        return TitleBarTextUtils.getTypefaceByStyle(style);
    }

}
