package mineroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 黑名单页。 */
@Serializable
data object BanListNavEntry : NavRoute {
    override fun toString(): String = "BanList"
}
