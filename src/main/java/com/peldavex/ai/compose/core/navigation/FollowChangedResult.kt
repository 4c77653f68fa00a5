package com.peldavex.ai.compose.core.navigation

/**
 * 跟随状态变更回执。
 */
data class FollowChangedResult(val userId: String)
