/*
 * Gives the title bar a scheme in which the line and the right background are ColorDrawable(0),
 * and the left, right and title tints all use the same value -1, so the three text colors read by
 * AbstractStyleProvider come out equal. The left icon is the bar_arrows_left_white resource, and
 * the right and title state drawables are rebuilt on each call with the same two state entries
 * over a ColorDrawable(0) default.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.titlebar.TitleBarDrawables;
import app.titlebar.TitleBarStateDrawable;

public final class TransparentStyleProvider extends AbstractStyleProvider {
    @Override
    public final Drawable getLeftIconDrawable(Context context) {
        int resId = TitleBarDrawables.bar_arrows_left_white;
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    @Override
    public final ColorStateList getLeftIconTint() {
        // Changing any one of these three -1 values makes that text color differ from the other
        // two.
        return ColorStateList.valueOf(-1);
    }

    @Override
    public final ColorStateList getRightIconTint() {
        return ColorStateList.valueOf(-1);
    }

    @Override
    public final ColorDrawable getLineDrawable(Context context) {
        return new ColorDrawable(0);
    }

    @Override
    public final ColorDrawable getRightBackground(Context context) {
        return new ColorDrawable(0);
    }

    @Override
    public final ColorStateList getTitleTint(Context context) {
        return ColorStateList.valueOf(-1);
    }

    @Override
    public final Drawable getRightIconDrawable(Context context) {
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(570425344);
        ColorDrawable clickDrawableColor = new ColorDrawable(570425344);
        StateListDrawable drawable = new TitleBarStateDrawable();
        // The empty state set is added last because StateListDrawable returns the first matching
        // entry; in any earlier position it would shadow the other two states.
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }

    @Override
    public final Drawable getTitleIconDrawable(Context context) {
        // Built the same way as getRightIconDrawable; keeping the two in step keeps the right and
        // title slots looking the same in each state.
        ColorDrawable defaultDrawableColor = new ColorDrawable(0);
        ColorDrawable focusDrawableColor = new ColorDrawable(570425344);
        ColorDrawable clickDrawableColor = new ColorDrawable(570425344);
        StateListDrawable drawable = new TitleBarStateDrawable();
        drawable.addState(new int[]{16842919}, clickDrawableColor);
        drawable.addState(new int[]{16842908}, focusDrawableColor);
        drawable.addState(new int[0], defaultDrawableColor);
        return drawable;
    }
}
