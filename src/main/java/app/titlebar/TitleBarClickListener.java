/*
 * Click callbacks for a TitleBar's left, title and right areas; each defaults to a no-op.
 */
package app.titlebar;

import com.hjq.bar.TitleBar;

public interface TitleBarClickListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
