package auth

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 注册页。 */
@Serializable
data object RegisterRoute : NavRoute {
    override fun toString(): String = "Register"
}
