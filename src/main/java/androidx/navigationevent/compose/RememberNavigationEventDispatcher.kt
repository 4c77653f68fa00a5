/*
 * Creates a child navigation dispatcher under the nearest owner found in composition or the view
 * tree. It keeps the dispatcher's enabled flag in step with the argument, tears the dispatcher and
 * its subtree down when it leaves composition, and wraps it in an owner.
 */
package androidx.navigationevent.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigationevent.NavigationEventDispatcher

@Composable
internal fun rememberNavigationEventDispatcherOwner(enabled: Boolean): NavigationEventDispatcherOwnerImpl {
    val dispatcherOwner = currentDispatcherOwner() ?: error(
        "No NavigationEventDispatcherOwner provided in LocalNavigationEventDispatcherOwner. If you " +
                "intended to create a root dispatcher, explicitly pass null as the parent.",
    )

    // Keyed on the parent owner, so a new parent produces a new dispatcher.
    val dispatcher = remember(dispatcherOwner) {
        NavigationEventDispatcher(dispatcherOwner.navigationEventDispatcher, null)
    }

    LaunchedEffect(enabled) {
        dispatcher.isEnabled = enabled
    }

    DisposableEffect(dispatcher) {
        NavigationEventCleanupTask(dispatcher, 0)
    }

    return remember(dispatcher) {
        NavigationEventDispatcherOwnerImpl(dispatcher)
    }
}
