package activity

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 推广活动页：查看活动并提交分享截图。 */
@Serializable
data class ActivityRoute(val activityId: String) : NavRoute
