package app.titlebar2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.peldavex.ai.widget.StatusLayout;

import app.resources.DrawableIds;
import app.resources.R;

/**
 * Host of a {@link StatusLayout}. Implementations supply it through {@link #acquireStatusLayout()};
 * the default methods show the loading, empty and error hints on it, or hide it.
 */
public interface StatusHost {

    StatusLayout acquireStatusLayout();

    /** Background colour of the hint. */
    default void setStatusLayoutBackground(int background) {
        StatusLayout layout = acquireStatusLayout();
        if (layout != null) {
            layout.setHintBackgroundColor(background);
        }
    }

    /** Hides the hint; the content shows. */
    default void showComplete() {
        StatusLayout layout = acquireStatusLayout();
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    /** Hides the hint and drops its retry listener. */
    default void reset() {
        StatusLayout layout = acquireStatusLayout();
        if (layout != null) {
            layout.setOnRetryListener(null);
            layout.hide();
        }
    }

    default void showEmpty() {
        showLayout(DrawableIds.status_empty_ic, R.string.status_layout_no_data, null);
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        showLayout(DrawableIds.status_error_ic, R.string.status_layout_error, listener);
    }

    default void showLayout(int imageRes, int textRes, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = acquireStatusLayout();
        if (layout == null) {
            return;
        }
        Context context = layout.getContext();
        showLayout(ContextCompat.getDrawable(context, imageRes), context.getString(textRes), listener);
    }

    default void showLayout(Drawable drawable, CharSequence text, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = acquireStatusLayout();
        if (layout == null) {
            return;
        }
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(text);
        layout.setOnRetryListener(listener);
    }

    /** Loading hint that a tap does not hide. */
    default void showLoading(int messageRes, String message) {
        showLoading(false, messageRes, message);
    }

    /**
     * Loading hint: message, else messageRes, else the default loading text. When cancelable, a
     * tap on the hint hides it.
     */
    default void showLoading(boolean cancelable, int messageRes, String message) {
        StatusLayout layout = acquireStatusLayout();
        if (layout == null) {
            return;
        }
        CharSequence text = message != null ? message
                : layout.getContext().getString(messageRes != 0 ? messageRes : R.string.loading);
        showLayout((Drawable) null, text, cancelable ? StatusLayout::hide : null);
    }
}
