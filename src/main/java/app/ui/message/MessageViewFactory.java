/*
 * Builds a centered message TextView with the android.R.id.message id, near-white text,
 * wrap-content size and a 3dp elevation. Text size, paddings and background come from four
 * overridable methods, so a subclass sets the styling while create fixes the layout. create calls
 * each once, in the order textSize, paddingHorizontal, paddingVertical, createBackground.
 */
package app.ui.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import views.ViewFactory;

public class MessageViewFactory implements ViewFactory<View> {

    @NonNull
    @Override
    public final TextView create(@NonNull Context context) {
        final TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        // ARGB value: alpha 0xEE, which is 238 of 255 or about 93 percent opaque, over white.
        textView.setTextColor(0xEEFFFFFF);
        // COMPLEX_UNIT_PX means textSize must return raw pixels, not sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize(context));
        final int h = paddingHorizontal(context);
        final int v = paddingVertical(context);
        // Relative padding puts the horizontal value on start and end, so it mirrors in
        // right-to-left layouts.
        textView.setPaddingRelative(h, v, h, v);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackground(createBackground(context));
        // Converts 3dp to pixels with the display density, e.g. 9px at density 3.0.
        textView.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
        return textView;
    }

    @NonNull
    public GradientDrawable createBackground(@NonNull Context context) {
        throw null;
    }

    public int paddingHorizontal(@NonNull Context context) {
        throw null;
    }

    public float textSize(@NonNull Context context) {
        throw null;
    }

    public int paddingVertical(@NonNull Context context) {
        throw null;
    }

}
