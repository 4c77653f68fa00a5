package app.screen

/** 关注/粉丝列表状态：正在关注或取关的用户 id，没有进行中的请求时为 null。 */
data class FollowListState(val pendingUserId: String? = null)
