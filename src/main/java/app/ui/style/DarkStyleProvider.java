/*
 * Fills in the title-bar style with fixed colors: the left icon is the bar_arrows_left_white
 * resource loaded through the context's theme, the right and title tints share one value, and the
 * right and title backgrounds are state-list drawables rebuilt on every call. Because
 * AbstractStyleProvider reads text colors from these tints, the left, right and title text colors
 * follow them.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.titlebar.TitleBarDrawables;
import app.titlebar.TitleBarStateDrawable;

public final class DarkStyleProvider extends AbstractStyleProvider {
    @Override
    public final Drawable getLeftIconDrawable(Context context) {
        int resId = TitleBarDrawables.bar_arrows_left_white;
        // Resources.getDrawable throws NotFoundException if the resource id does not resolve.
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    @Override
    public final ColorStateList getLeftIconTint() {
        return ColorStateList.valueOf(-285212673);
    }

    @Override
    public final ColorStateList getRightIconTint() {
        return ColorStateList.valueOf(-855638017);
    }

    @Override
    public final ColorDrawable getLineDrawable(Context context) {
        return new ColorDrawable(-1);
    }

    @Override
    public final ColorDrawable getRightBackground(Context context) {
        return new ColorDrawable(-16777216);
    }

    @Override
    public final ColorStateList getTitleTint(Context context) {
        return ColorStateList.valueOf(-855638017);
    }

    @Override
    public final Drawable getRightIconDrawable(Context context) {
        // New ColorDrawable instances are made on every call, so no two views share one drawable's
        // state.
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(1728053247);
        ColorDrawable clickDrawableColor = new ColorDrawable(1728053247);
        StateListDrawable drawable = new TitleBarStateDrawable();
        // StateListDrawable picks the first entry whose state set matches, so the empty set must
        // be added last; placed earlier, it would match every state and hide the two entries after
        // it.
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }

    @Override
    public final Drawable getTitleIconDrawable(Context context) {
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(1728053247);
        ColorDrawable clickDrawableColor = new ColorDrawable(1728053247);
        StateListDrawable drawable = new TitleBarStateDrawable();
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }
}
