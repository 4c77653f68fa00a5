package com.peldavex.ai.compose.core.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Removes the entries above the last [route] on [backStack], and [route] itself when [inclusive].
 * Nothing changes when [route] is not on the stack.
 */
internal fun trimStackAbove(backStack: NavBackStack<NavKey>, route: NavKey, inclusive: Boolean) {
    val index = backStack.lastIndexOf(route)
    if (index < 0) return
    val from = if (inclusive) index else index + 1
    if (from < backStack.size) backStack.subList(from, backStack.size).clear()
}
