/*
 * Serializable web page route whose title and url have defaults, so either may be omitted.
 */
package com.peldavex.ai.compose.core.navigation

import kotlinx.serialization.Serializable
import nav.NavRoute

object WebPageRoutes {
    /** Web 页面导航参数。 */
    @Serializable
    data class WebPage(
        val title: String = "",
        val url: String = "",
    ) : NavRoute {
        companion object
    }
}
