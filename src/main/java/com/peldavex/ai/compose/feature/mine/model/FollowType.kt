/*
 * Tells the following list apart from the fans list, each with a display title.
 */
package com.peldavex.ai.compose.feature.mine.model

enum class FollowType(val title: String) {
    FOLLOWING("关注"),
    FANS("粉丝")
}
