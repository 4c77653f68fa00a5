/*
 * Serializable route carrying a case id, cover image and video URLs, title, intro, music URL and a
 * showBaseInfo string.
 */
package app.casefeature.navigation

import app.compose.state.CaseRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to empty, so missing values decode as empty strings.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CasePlay")
data class CasePlay(
    val caseId: String = "",
    val coverUrl: String = "",
    val coverVideoUrl: String = "",
    val title: String = "",
    val intro: String = "",
    val musicUrl: String = "",
    val showBaseInfo: String = "",
) : CaseRoute
