package app.titlebar2;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

import app.titlebar.TitleBarClickListener;

/**
 * Host of a {@link TitleBar}. Implementations supply it through {@link #acquireTitleBar()};
 * the default methods look up a title bar in a view tree and set its title.
 */
public interface TitleBarHost extends TitleBarClickListener {

    /**
     * Retrieves the {@link TitleBar} associated with this host instance.
     *
     * @return the {@link TitleBar} instance, or null if not available
     */
    TitleBar acquireTitleBar();

    /**
     * Searches {@code start} and its descendants depth-first and returns the
     * first {@link TitleBar} found, or {@code null} if there is none.
     *
     * @param start root view to begin the search from
     * @return the located {@link TitleBar}, otherwise {@code null}
     */
    default TitleBar findTitleBar(final View start) {
        // A null start gives null, so callers can pass a possibly missing root.
        if (start == null) {
            return null;
        }
        if (start instanceof TitleBar) {
            return (TitleBar) start;
        }
        // Children are searched in order, each subtree fully before the next sibling. The first
        // TitleBar found wins.
        if (start instanceof ViewGroup) {
            final ViewGroup container = (ViewGroup) start;
            final int count = container.getChildCount();
            for (int index = 0; index < count; index++) {
                final View child = container.getChildAt(index);
                if (child instanceof TitleBar) {
                    return (TitleBar) child;
                }
                // Only containers are searched further, and each nesting level adds one recursive
                // call.
                if (child instanceof ViewGroup) {
                    final TitleBar nested = findTitleBar(child);
                    if (nested != null) {
                        return nested;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Updates the displayed title within the acquired {@link TitleBar}.
     *
     * @param id string resource identifier for the new title
     */
    default void setTitle(int id) {
        // Without a title bar the call does nothing.
        final TitleBar bar = acquireTitleBar();
        if (bar == null) {
            return;
        }
        // An unknown id makes getString throw Resources.NotFoundException.
        final String title = bar.getResources().getString(id);
        bar.d.setText(title);
    }

    /**
     * Updates the displayed title within the acquired {@link TitleBar}.
     *
     * @param title title value to assign
     */
    default void setTitle(CharSequence title) {
        final TitleBar bar = acquireTitleBar();
        if (bar == null) {
            return;
        }
        bar.d.setText(title);
    }
}
