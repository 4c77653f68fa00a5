package feedbackroutes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.NavRoute

/** 反馈页。 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.feedback.navigation.FeedbackRoutes.Feedback")
data object Feedback : NavRoute
