package com.peldavex.ai.compose.core.navigation

/**
 * 事件流中的返回结果包装。
 */
data class ResultEvent(
    val key: String,
    val rawValue: Any,
)
