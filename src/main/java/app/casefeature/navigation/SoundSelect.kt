/*
 * Route carrying a Long role id, defaulting to 0L.
 */
package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encoded route name comes from this SerialName rather than the class's package.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.SoundSelect")
data class SoundSelect(val roleId: Long = 0L) : CaseRoute
