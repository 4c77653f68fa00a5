package com.peldavex.ai.compose.feature.search.navigation

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 搜索页的路由（名字同 rank.view.NavigationRouteSupplier 里的序列化名）。 */
object SearchRoutes {
    @Serializable
    data object Search : NavRoute {
        override fun toString(): String = "Search"
    }
}
