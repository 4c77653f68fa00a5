/*
 * Contract for supplying a title bar's look: factories for a custom view and three text views,
 * plus getters for background, height, divider line, icons and their tints, padding, title text,
 * text sizes, colors and typefaces. Most getters resolve their value against a Context.
 */
package app.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public interface TitleBarStyleProvider {

    View createCustomView(Context context);

    TextView createLeftTextView(Context context);

    TextView createTitleTextView(Context context);

    TextView createRightTextView(Context context);

    void reset();

    int getBackgroundColor(Context context);

    int getHeight(Context context);

    float getLineHeight(Context context);

    ColorDrawable getLineDrawable(Context context);

    Drawable getLeftIconDrawable(Context context);

    Drawable getTitleIconDrawable(Context context);

    Drawable getRightIconDrawable(Context context);

    /**
     * The left and right icon tints take no Context, unlike getTitleTint.
     */
    ColorStateList getLeftIconTint();

    ColorStateList getTitleTint(Context context);

    ColorStateList getRightIconTint();

    ColorDrawable getRightBackground(Context context);

    int getPadding(Context context);

    CharSequence getTitleText(Context context);

    /**
     * Left text size returns int, while title and right sizes return float.
     */
    int getLeftTextSize(Context context);

    float getTitleTextSize(Context context);

    float getRightTextSize(Context context);

    int getLeftTextColor(Context context);

    int getTitleTextColor(Context context);

    int getRightTextColor(Context context);

    Typeface getTypefaceForStyle(int style);

    Typeface getLeftTypeface(int style);

    Typeface getRightTypeface(int style);
}
