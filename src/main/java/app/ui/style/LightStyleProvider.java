/*
 * Supplies another fixed color scheme for the title bar, built like the other providers: a
 * bar_arrows_left_black left icon from the context's theme, single-color tints, and state-list
 * backgrounds created fresh on each call. The class and most of its methods are left open, so a
 * subclass may replace the icon, line, background, title tint and state drawables; of the methods
 * declared here, only the two icon tints are final.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.titlebar.TitleBarDrawables;
import app.titlebar.TitleBarStateDrawable;

public class LightStyleProvider extends AbstractStyleProvider {
    @Override
    public Drawable getLeftIconDrawable(Context context) {
        int resId = TitleBarDrawables.bar_arrows_left_black;
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    @Override
    public final ColorStateList getLeftIconTint() {
        // Being final, these two tints also fix the left and right text colors, which
        // AbstractStyleProvider reads from them.
        return ColorStateList.valueOf(-14540254);
    }

    @Override
    public final ColorStateList getRightIconTint() {
        return ColorStateList.valueOf(-5987164);
    }

    @Override
    public ColorDrawable getLineDrawable(Context context) {
        return new ColorDrawable(-1250068);
    }

    @Override
    public ColorDrawable getRightBackground(Context context) {
        return new ColorDrawable(-1);
    }

    @Override
    public ColorStateList getTitleTint(Context context) {
        return ColorStateList.valueOf(-10066330);
    }

    @Override
    public Drawable getRightIconDrawable(Context context) {
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(201326592);
        ColorDrawable clickDrawableColor = new ColorDrawable(201326592);
        StateListDrawable drawable = new TitleBarStateDrawable();
        // Order matters: the empty state set matches everything, so it stays last as the fallback
        // after the two specific states.
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }

    @Override
    public Drawable getTitleIconDrawable(Context context) {
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(201326592);
        ColorDrawable clickDrawableColor = new ColorDrawable(201326592);
        StateListDrawable drawable = new TitleBarStateDrawable();
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }
}
