package app.compose.state

import nav.NavRoute

/** 探案对话（调查、问询）的路由。 */
interface ChatRoute : NavRoute
