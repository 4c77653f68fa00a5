package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.Serializable

/** 探案身份选择页的路由（无参数）。 */
@Serializable
data object CurrentRoute : CaseRoute
