package com.peldavex.ai.compose.core.navigation

import nav.NavRoute

/**
 * 导航参数配置类
 * 用于控制导航行为，包括返回栈弹出和空栈处理策略
 */
data class NavigationOptions(
    /**
     * 指定弹出至的Route
     */
    val popUpToRoute: NavRoute? = null,

    /**
     * 为true时，该Route本身也将从当前栈中移除
     */
    val inclusive: Boolean = false,

    /**
     * 是否允许弹出至空栈
     */
    val allowPopToEmpty: Boolean = false,
)
