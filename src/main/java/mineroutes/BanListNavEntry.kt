package mineroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 黑名单页（路由表里以 BlackList 登记）。 */
@Serializable
data object BanListNavEntry : NavRoute {
    override fun toString(): String = "BlackList"
}
