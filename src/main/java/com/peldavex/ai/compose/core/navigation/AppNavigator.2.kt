package com.peldavex.ai.compose.core.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import nav.NavRoute
import app.screens.HomeDestination

/**
 * 应用级导航入口。
 *
 * 通过 [navigator] 绑定 [NavigationHost] 后对外提供导航能力。
 */
object AppNavigator {
    /**
     * Volatile makes a host bound on one thread visible to callers on other threads.
     */
    @Volatile
    var navigator: NavigationHost? = null
        set(value) {
            field = value
        }

    /**
     * Every method below throws IllegalStateException while no host is bound.
     */
    fun requireNavigator(): NavigationHost {
        return navigator ?: error("AppNavigator is not bound")
    }

    fun navigate(route: NavRoute) {
        requireNavigator().navigate(route, null)
    }

    fun navigateUp() {
        requireNavigator().dispatch(NavCommand.NavigateUp)
    }

    fun navigateAndPopUpTo(
        route: NavRoute,
        popUpToRoute: NavRoute,
        inclusive: Boolean,
    ) {
        requireNavigator().navigate(
            route = route,
            options = NavigationOptions(
                popUpToRoute = popUpToRoute,
                inclusive = inclusive,
            ),
        )
    }

    fun resetTo(route: HomeDestination) {
        requireNavigator().run {
            dispatch(NavCommand.ResetTo(resolveRoute(route)))
        }
    }

    fun <T> sendResult(
        key: NavResultKey<T>,
        result: T,
    ) {
        // tryEmit never suspends, so results can be sent from code outside a coroutine.
        requireNavigator().resultEvents.tryEmit(
            ResultEvent(
                key = key.getKey(),
                rawValue = key.toRawValue(result),
            ),
        )
    }

    fun <T> resultEvents(
        key: NavResultKey<T>,
    ): Flow<T> {
        // The host is looked up when this Flow is built, not when it is collected. Events are
        // matched by key string, then converted back to T.
        return requireNavigator().resultEvents
            .filter { it.key == key.getKey() }
            .map { key.fromRawValue(it.rawValue) }
    }
}
