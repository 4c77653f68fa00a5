package casefeature

import app.compose.state.CaseRoute
import kotlinx.serialization.Serializable

/** 案件列表的路由（无参数）；属于案件音乐保留的页面。 */
@Serializable
data object CaseList : CaseRoute
