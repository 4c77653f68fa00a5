package caseroutes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.NavRoute

/** 草稿箱页。 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.Drafts")
data object Drafts : NavRoute
