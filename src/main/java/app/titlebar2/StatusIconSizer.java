/*
 * Changes the width of the status icon inside a StatusLayout, converting dp to pixels with the
 * display density, and does nothing when the icon or its layout parameters are missing.
 */
package app.titlebar2;

import android.view.View;
import android.view.ViewGroup;

import com.peldavex.ai.widget.StatusLayout;

import app.resources.HeicInterceptor;

public final class StatusIconSizer {

    /** Sets the status icon width in dp; null means wrap content. */
    public static void setIconSize(StatusLayout layout, Integer sizeDp) {
        final View icon = layout.findViewById(
                HeicInterceptor.iv_status_icon);
        if (icon == null) return;

        ViewGroup.LayoutParams lp = icon.getLayoutParams();
        if (lp == null) return;

        int sizePx;
        if (sizeDp == null) {
            sizePx = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            float density = icon.getResources().getDisplayMetrics().density;
            // The cast truncates: 25 dp at density 2.75 is 68.75, which gives 68 px.
            sizePx = (int) (sizeDp * density);
        }

        // Only the width changes; the height keeps its current value.
        lp.width = sizePx;
        icon.setLayoutParams(lp);
        icon.requestLayout();
    }
}
