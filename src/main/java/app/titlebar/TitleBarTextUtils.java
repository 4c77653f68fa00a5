/*
 * Static helpers for TextViews and drawables: testing whether a view shows anything, mapping int
 * codes to ellipsize modes and typefaces, reading or placing a compound drawable by gravity,
 * sizing drawable bounds with aspect ratio kept, and tinting with a filter chosen by SDK level.
 */
package app.titlebar;

import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import textfield.CaseTextFieldKt;

public final class TitleBarTextUtils {

    /**
     * A view holding only an icon and no text still counts as having content.
     */
    public static boolean hasText(TextView textView) {
        if (!TextUtils.isEmpty(textView.getText())) return true;
        for (Drawable d : textView.getCompoundDrawables()) {
            if (d != null) return true;
        }
        return false;
    }

    /**
     * Codes 1 to 4 map to START, MIDDLE, END and MARQUEE; any other code returns null, which turns
     * ellipsizing off when passed to setEllipsize.
     */
    public static TextUtils.TruncateAt getTruncateAt(int mode) {
        switch (mode) {
            case 1:
                return TextUtils.TruncateAt.START;
            case 2:
                return TextUtils.TruncateAt.MIDDLE;
            case 3:
                return TextUtils.TruncateAt.END;
            case 4:
                return TextUtils.TruncateAt.MARQUEE;
            default:
                return null;
        }
    }

    public static void setEllipsizeMode(TextView textView, TextUtils.TruncateAt mode) {
        // An unchanged mode skips all work, so the marquee setup runs only when switching into
        // MARQUEE.
        if (textView.getEllipsize() != mode) {
            textView.setEllipsize(mode);
            // A marquee scrolls only while its view is selected or focused.
            if (mode == TextUtils.TruncateAt.MARQUEE) {
                if (!textView.isSelected()) textView.setSelected(true);
                if (!textView.isFocusable()) textView.setFocusable(true);
                // repeat the marquee forever
                textView.setMarqueeRepeatLimit(-1);
            }
        }
    }

    public static Drawable getCompoundDrawable(TextView textView, int gravity) {
        Drawable[] d = textView.getCompoundDrawables();
        // START and END become LEFT or RIGHT for the layout direction. Matches are exact, so
        // LEFT|CENTER_VERTICAL (3|16 = 19) returns null.
        switch (Gravity.getAbsoluteGravity(gravity, textView.getResources().getConfiguration().getLayoutDirection())) {
            case Gravity.LEFT:
                return d[0];
            case Gravity.RIGHT:
                return d[2];
            case Gravity.TOP:
                return d[1];
            case Gravity.BOTTOM:
                return d[3];
            default:
                return null;
        }
    }

    /**
     * Only the chosen side is set and the other three are cleared. setCompoundDrawables keeps the
     * drawable's current bounds, so set them first, for example with setDrawableBounds.
     */
    public static void setCompoundDrawable(TextView textView, Drawable drawable, int gravity) {
        switch (Gravity.getAbsoluteGravity(gravity, textView.getResources().getConfiguration().getLayoutDirection())) {
            case Gravity.LEFT:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case Gravity.RIGHT:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.TOP:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.BOTTOM:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Style 1 uses DEFAULT_BOLD, 2 and 3 go through defaultFromStyle, and 0 or any unknown value
     * falls back to DEFAULT.
     */
    public static Typeface getTypefaceByStyle(int style) {
        switch (style) {
            case 1: // BOLD
                return Typeface.DEFAULT_BOLD;
            case 2: // ITALIC
            case 3: // BOLD_ITALIC
                return Typeface.defaultFromStyle(style);
            case 0: // NORMAL
            default:
                return Typeface.DEFAULT;
        }
    }

    public static void setDrawableBounds(Drawable drawable, int width, int height) {
        // cheap guard to avoid pointless work for null drawables
        if (drawable == null) return;
        // Worked example: width 48 and height 0 on a 24x12 drawable gives height 48*12/24 = 24.
        if (width <= 0 && height <= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else if (width <= 0 || height <= 0) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The divisor stays positive, because a missing intrinsic size on the given side is
            // replaced by that positive requested size.
            if (intrinsicWidth <= 0) intrinsicWidth = width;
            if (intrinsicHeight <= 0) intrinsicHeight = height;
            if (width > 0) {
                height = width * intrinsicHeight / intrinsicWidth;
            } else {
                width = height * intrinsicWidth / intrinsicHeight;
            }
            drawable.setBounds(0, 0, width, height);
        } else {
            drawable.setBounds(0, 0, width, height);
        }
    }

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable == null) return;
        // A color of 0 means no tint. mutate() keeps the filter from reaching other drawables that
        // share this resource's state.
        if (color == 0) return;
        drawable.mutate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(color, CaseTextFieldKt.tintBlendMode()));
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
