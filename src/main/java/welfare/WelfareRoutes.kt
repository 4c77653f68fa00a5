package welfare

import activity.ActivityRoute
import kotlinx.serialization.Serializable
import nav.NavRoute

/** 每日福利页。 */
@Serializable
data object DailyBenefitRoute : NavRoute

/** 活动截图提交页的参数：与 [ActivityRoute] 同一路由。 */
typealias ActivitySubmitArgs = ActivityRoute
