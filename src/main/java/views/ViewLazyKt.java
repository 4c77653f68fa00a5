/*
 * Factories that defer a view lookup on an activity, fragment, player view or list holder. Each
 * returns a Lazy in NONE mode, whose initializer object receives the owner, the view id and a
 * fixed integer. The initializer runs on the first getValue, not when the factory is called.
 */
package views;

import android.view.View;

import androidx.compose.foundation.pager.o0_2;
import androidx.compose.foundation.text.selection.c0_2;

import adapter.RecyclerExtras;

import com.peldavex.ai.app.AppActivity;
import com.peldavex.ai.app.AppFragment;
import com.peldavex.ai.compose.feature.case_.view.ViewLookupAction;
import com.peldavex.ai.compose.feature.feedback.view.FeedbackActionLambda;
import com.peldavex.ai.compose.feature.mine.view.ContentViewFinder;
import com.peldavex.ai.widget.PlayerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.list.ItemListAdapter;

public final class ViewLazyKt {

    public static final Lazy lazyActivityView(AppActivity activity, int viewId) {
        // NONE mode does no locking, so each returned Lazy must be read from only one thread.
        Lazy lazy = LazyKt.a(LazyThreadSafetyMode.NONE,
            new c0_2(activity, viewId, 2));
        return lazy;
    }

    public static final Lazy lazyFragmentView(AppFragment fragment, int viewId) {
        Lazy lazy = LazyKt.a(LazyThreadSafetyMode.NONE,
            new o0_2(fragment, viewId, 2));
        return lazy;
    }

    public static final Lazy lazyPlayerView(PlayerView playerView, int viewId) {
        Lazy lazy = LazyKt.a(LazyThreadSafetyMode.NONE,
            new FeedbackActionLambda(playerView, viewId, 2));
        return lazy;
    }

    public static final Lazy lazyBinding(ItemListAdapter.Holder holder, int viewId) {
        Lazy lazy = LazyKt.a(LazyThreadSafetyMode.NONE,
            new ViewLookupAction(holder, viewId, 2));
        return lazy;
    }

    /**
     * V is chosen by the caller and is not checked when the Lazy is built. A mismatched view type
     * would only surface when the value is used.
     */
    public static final <V extends View> Lazy<V> lazyView(RecyclerExtras.Holder<?> holder, int viewId) {
        Lazy<V> lazy = LazyKt.a(LazyThreadSafetyMode.NONE,
            new ContentViewFinder(holder, viewId, 1));
        return lazy;
    }

}
