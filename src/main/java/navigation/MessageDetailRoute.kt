package navigation

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 系统消息详情页，[id] 为消息 id。 */
@Serializable
data class MessageDetailRoute(val id: String) : NavRoute
