package com.peldavex.ai.compose.feature.case_.viewmodel

/**
 * Every field defaults to blank or false, including hasResult.
 */
data class CaseResultUi(
    val win: Boolean = false,
    val suspectName: String = "",
    val murdererName: String = "",
    val avatarUrl: String = "",
    val truth: String = "",
    val reportReady: Boolean = false,
    val titleContent: String = "",
    val titleRed: String = "",
    val hasResult: Boolean = false,
)
