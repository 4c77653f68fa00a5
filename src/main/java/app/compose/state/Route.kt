package app.compose.state

/** 路由类型：即 [nav.NavRoute]。 */
typealias Route = nav.NavRoute
