/*
 * Result key whose raw value is the FollowChangedResult itself; casting back fails for other
 * types.
 */
package com.peldavex.ai.compose.core.navigation

/**
 * 跟随状态回执 Key。
 */
object FollowChangedResultKey : NavResultKey<FollowChangedResult> {
    override fun toRawValue(value: FollowChangedResult): Any = value

    override fun fromRawValue(raw: Any): FollowChangedResult = raw as FollowChangedResult
}
