package com.peldavex.ai.compose.feature.case.model

/** 写作风格预设。 */
data class PresetWriteStyle(val title: String, val subtitle: String, val content: String)
