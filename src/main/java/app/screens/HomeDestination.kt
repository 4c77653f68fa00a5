package app.screens

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 首页（主页面，底部 tab 所在页）。 */
@Serializable
data object HomeDestination : NavRoute
