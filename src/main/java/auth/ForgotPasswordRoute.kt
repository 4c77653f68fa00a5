package auth

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 找回密码页。 */
@Serializable
data object ForgotPasswordRoute : NavRoute {
    override fun toString(): String = "ForgotPassword"
}
