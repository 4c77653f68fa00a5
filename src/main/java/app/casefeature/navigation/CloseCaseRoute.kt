package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.Serializable

/** 结案页的路由（无参数）：存档、嫌疑人与证物由 CloseCaseInfo 带入。 */
@Serializable
data object CloseCaseRoute : CaseRoute
