package com.peldavex.ai.compose.core.navigation

/**
 * 页面返回结果：[refreshed] 为 true 时上一页重新拉取数据。
 */
data class NavigationResult(val refreshed: Boolean? = null)
