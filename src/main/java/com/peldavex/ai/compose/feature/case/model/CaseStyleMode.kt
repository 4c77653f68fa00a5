package com.peldavex.ai.compose.feature.case.model

/**
 * 写作风格的输入方式：选预设风格或自己填写。
 */
enum class CaseStyleMode {
    PRESET,
    CUSTOM,
}
