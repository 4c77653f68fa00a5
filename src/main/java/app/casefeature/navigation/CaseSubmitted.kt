/*
 * Route carrying an integer difficulty, defaulting to zero.
 */
package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the class path, identifies this route when encoded.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CaseSubmitted")
data class CaseSubmitted(val difficulty: Int = 0) : CaseRoute
