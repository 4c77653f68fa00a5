/*
 * Result-screen data for a finished case, with defaults that mean no result and no report yet. The
 * getters below only alias the fields, so copy() on a field changes both names.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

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
) {
    // The names the result screen reads the same values under.
    val isSuccess: Boolean get() = win
    val accusedName: String get() = suspectName
    val imageUrl: String get() = avatarUrl
    val truthText: String get() = truth
    val titleText: String get() = titleContent
    val titleHighlight: String get() = titleRed
}
