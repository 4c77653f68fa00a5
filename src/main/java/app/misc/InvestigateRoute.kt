package app.misc

import app.compose.state.ChatRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 调查页的导航路由（无参数）。Investigate.java 是它的编译后形式。
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.chat.navigation.ChatRoutes.Investigate")
data object Investigate : ChatRoute {
    override fun toString(): String = "Investigate"
}
