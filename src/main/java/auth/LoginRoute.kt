package auth

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 登录页。 */
@Serializable
data object LoginRoute : NavRoute {
    override fun toString(): String = "Login"
}
