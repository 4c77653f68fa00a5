package message

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 消息中心（系统 / 通知 / 互动消息）。 */
@Serializable
data object MessageListRoute : NavRoute
