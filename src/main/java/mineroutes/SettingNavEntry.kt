package mineroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 设置页。 */
@Serializable
data object SettingNavEntry : NavRoute {
    override fun toString(): String = "Setting"
}
