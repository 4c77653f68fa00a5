package teen

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 青少年模式密码页；[value] 为进入时青少年模式是否已开启。 */
@Serializable
data class PasswordKeyItem(val value: Boolean) : NavRoute
