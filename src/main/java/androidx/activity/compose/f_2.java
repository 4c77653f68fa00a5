/*
 * Sets an activity's content to a Compose lambda. If the first child of the content root is
 * already a ComposeView, only its content is replaced. Otherwise a new ComposeView is created, and
 * the decor view gets the activity as lifecycle, view model store and saved state registry owner
 * wherever each is still unset. The new view is then installed with shared wrap-content layout
 * params.
 */
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import composable.ContentLambda;

import helpers.ArrayLists;

import support.AppDatabaseHolder;
import support.ComposeColorUtils;

public final class f_2 {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, applied to both width and height.
     */
    public static final ViewGroup.LayoutParams a_5 = new ViewGroup.LayoutParams(-2, -2);

    // Reuses a ComposeView already in the content root, otherwise installs a new one.
    public static void a(androidx.activity.j_2 activity, ContentLambda content) {
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        }
        if (composeView != null) {
            // k(null) is called before l(content) on both the reuse path and the new-view path.
            composeView.k(null);
            composeView.l(content);
            return;
        }
        ComposeView newView = new ComposeView(activity, null, 6);
        newView.k(null);
        newView.l(content);
        View decorView = activity.getWindow().getDecorView();
        // Owners are attached before setContentView, and an owner that is already present is kept
        // rather than replaced.
        if (ArrayLists.getLifecycleOwner(decorView) == null) {
            ArrayLists.setLifecycleOwner(decorView, activity);
        }
        if (AppDatabaseHolder.getViewModelStoreOwner(decorView) == null) {
            AppDatabaseHolder.setViewModelStoreOwner(decorView, activity);
        }
        if (ComposeColorUtils.getSavedStateRegistryOwner(decorView) == null) {
            ComposeColorUtils.setSavedStateRegistryOwner(decorView, activity);
        }
        activity.setContentView(newView, a_5);
    }
}
