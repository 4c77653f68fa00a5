package app.casefeature.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.NavRoute

/** 案件创作（编辑）页。 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CreateCase")
data object CaseEditorDestination : NavRoute
