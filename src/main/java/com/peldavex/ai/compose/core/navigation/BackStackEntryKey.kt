/*
 * Result key whose raw value is the NavigationResult itself, plus a helper that cuts a
 * RouteBackStack back to its last matching route.
 */
package com.peldavex.ai.compose.core.navigation

import nav.NavRoute
import nav.RouteBackStack

/**
 * [NavigationResult] 的返回结果 Key。
 */
object BackStackEntryKey : NavResultKey<NavigationResult> {
    /**
     * 移除栈中最后一个 [route] 之上的条目，[inclusive] 为 true 时连同该 [route] 一起移除；栈底条目始终保留。
     */
    fun trimStackAbove(
        stack: RouteBackStack,
        route: NavRoute,
        inclusive: Boolean,
    ) {
        val index = stack.indexOfLast { it == route }
        // Example: stack [A,B,C], route B, not inclusive gives start 2, leaving [A,B].
        val trimStart = if (index == -1) -1 else if (inclusive) index else index + 1
        // An absent route, or nothing above it, returns early.
        if (trimStart !in 0..<stack.size) return
        // Start 0 would empty the stack, so the bottom entry is kept.
        if (trimStart == 0) {
            if (stack.size > 1) {
                stack.subList(1, stack.size).clear()
            }
            return
        }
        stack.subList(trimStart, stack.size).clear()
    }

    override fun toRawValue(value: NavigationResult): Any = value

    override fun fromRawValue(raw: Any): NavigationResult = raw as NavigationResult
}
