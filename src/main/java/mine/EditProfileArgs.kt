package mine

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 编辑资料页（路由表里以 EditProfile 登记）。 */
@Serializable
data object EditProfileArgs : NavRoute {
    override fun toString(): String = "EditProfile"
}
