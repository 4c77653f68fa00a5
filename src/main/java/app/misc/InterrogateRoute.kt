/*
 * Serializable navigation route for the interrogation page, carrying the suspect and save ids plus
 * optional flags that default when callers pass only the ids; the explicit serial name fixes the
 * encoded type name regardless of this class's package.
 */
package app.misc

import app.compose.state.ChatRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 问询页的导航路由
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.chat.navigation.ChatRoutes.Interrogate")
data class InterrogateRoute(
    val suspectId: String,
    val saveId: String,
    val autoVoice: Boolean = false,
    val detectiveAvatar: String = "",
    val maxRoleRound: Int = 0,
    val readOnly: Boolean = false,
    val caseStoryId: String = "",
    val assessmentReady: Boolean = false,
) : ChatRoute {
    /**
     * Replaces the generated data-class text so it starts with "Interrogate(" instead of
     * "InterrogateRoute(", while listing every property.
     */
    override fun toString(): String =
        "Interrogate(suspectId=$suspectId, saveId=$saveId, autoVoice=$autoVoice, detectiveAvatar=$detectiveAvatar, maxRoleRound=$maxRoleRound, readOnly=$readOnly, caseStoryId=$caseStoryId, assessmentReady=$assessmentReady)"
}
