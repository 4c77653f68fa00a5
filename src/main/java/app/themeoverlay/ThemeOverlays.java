/*
 * Builds the Context a view should inflate with. It reads materialThemeOverlay from the attributes
 * and default style. If that is unset, or the context is already a c_2 carrying that overlay, the
 * context is returned unchanged. Otherwise it wraps the context in c_2 and layers on the styles
 * named by extraAttrs and then the view's own theme attribute. wrap is the same call with no extra
 * attributes.
 */
package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import k.c_2;

import app.res.b;

import f.a_2;

public final class ThemeOverlays {
    public static final int[] themeAttrs = {android.R.attr.theme, a_2.theme};
    public static final int[] overlayAttrs = {b.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return applyOverlay(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context applyOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
        int[] overlayIds = new int[1];
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        overlayIds[0] = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        int overlayId = overlayIds[0];
        // Comparing c_2.a with the overlay id stops the same overlay from being wrapped twice when
        // nested views resolve it again.
        boolean alreadyApplied = (context instanceof c_2) && ((c_2) context).a == overlayId;
        if (overlayId == 0 || alreadyApplied) {
            return context;
        }
        c_2 wrapper = new c_2(context, overlayId);
        int length = extraAttrs.length;
        // Extra style ids are resolved against the original context, and an unset entry reads as 0
        // and is skipped.
        int[] extraStyles = new int[length];
        if (extraAttrs.length > 0) {
            obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, extraAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < extraAttrs.length; i++) {
                extraStyles[i] = obtainStyledAttributes.getResourceId(i, 0);
            }
            obtainStyledAttributes.recycle();
        }
        // Styles are applied with force set to true in array order, so a later extra attribute
        // overrides an earlier one.
        for (int i = 0; i < length; i++) {
            if (extraStyles[i] != 0) {
                wrapper.getTheme().applyStyle(extraStyles[i], true);
            }
        }
        // The theme attributes are read without the default style and applied last, so they win
        // over both the overlay and the extras.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // Prefer android:theme, fall back to the second theme attribute.
        if (resourceId == 0) {
            resourceId = resourceId2;
        }
        if (resourceId != 0) {
            wrapper.getTheme().applyStyle(resourceId, true);
        }
        return wrapper;
    }
}
