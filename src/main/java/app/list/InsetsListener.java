/*
 * Window-insets listener that hands each insets dispatch to a static handler chosen by kind,
 * passing the stored target and returning the handler's insets.
 */
package app.list;

import android.view.View;
import android.view.WindowInsets;

import com.peldavex.ai.app.AppActivity;
import com.peldavex.ai.app.TitleBarFragment;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * A kind of 0 routes to AppActivity, so target must be an AppActivity. Any other value routes
     * to TitleBarFragment, and a target of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public InsetsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (kind) {
            case 0:
                return AppActivity.v((AppActivity) this.target, v, insets);
            default:
                return TitleBarFragment.e((TitleBarFragment) this.target, v, insets);
        }
    }
}
