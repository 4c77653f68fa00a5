package com.peldavex.ai.compose.core.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** [Navigator] that operates on a Navigation 3 back stack. */
class BackStackNavigator(
    val backStack: NavBackStack<NavKey>,
    val appNavigator: AppNavigator,
) : Navigator {

    /** Make [route] the only entry on the back stack. */
    override fun push(route: NavKey) {
        // Already the sole entry: leave the stack untouched.
        if (backStack.size == 1 && backStack.last() == route) return
        // Adding before clearing keeps the stack non-empty throughout, e.g. [A, B] becomes [A, B,
        // C], then [C].
        backStack.add(route)
        val above = backStack.size - 1
        if (above > 0) backStack.subList(0, above).clear()
    }

    /** Pop one level from the back stack (no-op when only root remains). */
    override fun pop() {
        if (backStack.size > 1) {
            backStack.removeLastOrNull()
        }
    }

    /** Pop routes above [route] and optionally remove [route] itself. */
    override fun popInclusive(route: NavKey, inclusive: Boolean) {
        trimStackAbove(backStack, route, inclusive)
    }

    /** Push [route], first trimming the stack to [NavigationOptions.popUpToRoute] when given. */
    override fun replace(route: NavKey, options: NavigationOptions?) {
        val target = options?.popUpToRoute
        if (target != null) {
            // target is non-null only when options is, so the assertion holds.
            trimStackAbove(backStack, target, options!!.inclusive)
        }
        // Added even when no popUpToRoute is given; duplicates are not checked.
        backStack.add(route)
    }

    /** Emit a typed result and pop the current screen. */
    override fun <T> navigate(key: NavResultKey<T>, value: T) {
        val event = ResultEvent(
            key = key.getKey(),
            rawValue = key.toRawValue(value),
        )
        // The pop below happens whether or not tryEmit accepted the event.
        appNavigator.resultEvents.tryEmit(event)
        pop()
    }

}
