package help

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 案件创建帮助中心（创建页右上角的帮助入口）。 */
@Serializable
data object HelpRoute : NavRoute
