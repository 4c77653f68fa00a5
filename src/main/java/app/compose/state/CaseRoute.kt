package app.compose.state

import nav.NavRoute

/** 案件（游玩、结果、报告）的路由。 */
interface CaseRoute : NavRoute
