package mine

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 修改密码页（路由表里以此名登记）。 */
@Serializable
data object RepositoryResult : NavRoute {
    override fun toString(): String = "ChangePassword"
}
