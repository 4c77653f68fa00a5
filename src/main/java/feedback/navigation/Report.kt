/*
 * Declares a serializable navigation route that carries a case ID plus the work's cover, title and
 * author, all with defaults.
 */
package feedback.navigation

import app.compose.state.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded routes independent of this class's package.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.feedback.navigation.FeedbackRoutes.Report")
data class Report(
    val caseId: String = "",
    val coverUrl: String = "",
    val workTitle: String = "",
    val authorName: String = "",
) : Route
