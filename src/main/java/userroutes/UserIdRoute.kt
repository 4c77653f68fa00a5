package userroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 另一位用户（创作者）的主页，参数为其用户 id。 */
@Serializable
data class UserIdRoute(val userId: String) : NavRoute
