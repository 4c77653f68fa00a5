/*
 * Holds the case id, cover, video, title, intro, music and display data that CasePlayStarter
 * passes through to the CasePlay screen.
 */
package com.peldavex.ai.compose.feature.case_.start

data class CasePlayStartRequest(
    val caseId: String,
    val coverUrl: String,
    val coverVideoUrl: String,
    val title: String,
    val intro: String,
    val musicUrl: String,
    val showBaseInfo: String
)
