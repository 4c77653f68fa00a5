/*
 * Serializable route carrying a case story id and a comments flag, both defaulted.
 */
package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName sets the encoded route name, independent of this class's package.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CaseDetail")
data class CaseDetail(
    val caseStoryId: String = "",
    val openComments: Boolean = false,
) : CaseRoute
