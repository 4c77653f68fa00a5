/*
 * Represents one user in a follow list, with work and fan counts and two follow flags.
 */
package com.peldavex.ai.compose.feature.mine.model

data class FollowUserItem(
    val id: String,
    val nickname: String,
    val avatarUrl: String,
    val worksCount: Int,
    val fansCount: Int,
    val isMutualFollow: Boolean,
    val isFollowing: Boolean,
) {
    companion object {
        /**
         * Copies origin with only the two follow flags changed, and leaves origin itself
         * unchanged.
         */
        @JvmStatic
        fun withFollowState(
            origin: FollowUserItem,
            isMutual: Boolean,
            isFollowing: Boolean
        ): FollowUserItem = origin.copy(isMutualFollow = isMutual, isFollowing = isFollowing)
    }
}
