package mine

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 关注/粉丝页；[type] 为打开时选中的 tab（0 关注，1 粉丝）。 */
@Serializable
data class FollowListDestination(val type: Int) : NavRoute
