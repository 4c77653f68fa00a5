package androidx.navigationevent.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.R

/**
 * The composition local used to pass down the [NavigationEventDispatcherOwner] implementation down
 * the composition tree.
 */
public val LocalNavigationEventDispatcherOwner: ProvidableCompositionLocal<NavigationEventDispatcherOwner?> =
    staticCompositionLocalOf {
        // A null default means no owner is provided, so currentDispatcherOwner falls back to
        // searching the View tree.
        null
    }

/**
 * Gets current value of the composition local [LocalNavigationEventDispatcherOwner] or the View
 * hierarchy.
 */
@Suppress("ComposableNaming")
@Composable
public fun currentDispatcherOwner(): NavigationEventDispatcherOwner? {
    val fromCompositionLocal: NavigationEventDispatcherOwner? =
        LocalNavigationEventDispatcherOwner.current

    // An owner from the composition local takes priority over any View tag.
    return fromCompositionLocal
        ?: LocalView.current.run {
            // Walks from the current View up through its parents and stops at the first View
            // tagged with an owner. The result is null if the root has no such tag.
            generateSequence(this) { it.parent as? View }
                .mapNotNull { view ->
                    view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationEventDispatcherOwner
                }
                .firstOrNull()
        }
}
