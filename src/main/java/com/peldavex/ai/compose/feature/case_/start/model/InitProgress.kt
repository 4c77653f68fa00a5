/*
 * Holds the progress state for the UI: the text to display and the raw status it came from.
 */
package com.peldavex.ai.compose.feature.case_.start.model

data class InitProgress(
    val message: String = "正在初始化案件…",
    val status: String = ""
)
