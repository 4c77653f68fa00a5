package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this route; saveId decodes as empty when absent.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CaseResult")
data class CaseResult(
    val saveId: String = "",
) : CaseRoute {
    /** The result screen and some callers name the save id caseId. */
    val caseId: String get() = saveId
}
