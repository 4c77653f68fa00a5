package app.mine

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 实名认证页。 */
@Serializable
data object RealNameAuthRoute : NavRoute {
    override fun toString(): String = "RealNameAuth"
}
