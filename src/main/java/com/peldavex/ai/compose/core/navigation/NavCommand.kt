/*
 * Navigation intents are held as data, and each variant's execute forwards its fields to one
 * Navigator call. Callers build a command and later run it against a Navigator.
 */
package com.peldavex.ai.compose.core.navigation

import nav.NavRoute

/**
 * 导航命令契约。UI 层只描述意图，由 [Navigator] 统一执行。
 */
sealed interface NavCommand {
    fun execute(controller: Navigator)

    data class NavigateTo(
        val route: NavRoute,
        val navOptions: NavigationOptions?,
    ) : NavCommand {
        override fun execute(controller: Navigator) {
            // Forwards to replace, passing navOptions even when null.
            controller.replace(route, navOptions)
        }
    }

    data class NavigateBackTo(
        val route: NavRoute,
        val inclusive: Boolean,
    ) : NavCommand {
        override fun execute(controller: Navigator) {
            controller.popInclusive(route, inclusive)
        }
    }

    data object NavigateUp : NavCommand {
        override fun execute(controller: Navigator) {
            controller.pop()
        }
    }

    data class ResetTo(
        val route: NavRoute,
    ) : NavCommand {
        override fun execute(controller: Navigator) {
            // ResetTo maps to push with no options.
            controller.push(route)
        }
    }

    data class PopBackStackWithResult<T>(
        val key: NavResultKey<T>,
        val result: T,
    ) : NavCommand {
        override fun execute(controller: Navigator) {
            // Key and result share T, so the compiler checks that they are paired correctly.
            controller.navigate(key, result)
        }
    }
}
