/*
 * Follow action with one case: toggle following for a user, carrying a flag.
 */
package app.screen

/** 关注意图 */
sealed interface FollowIntent {
    data class ToggleFollow(val userId: String, val isFollowing: Boolean) : FollowIntent
}
