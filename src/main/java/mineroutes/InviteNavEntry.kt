package mineroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 邀请好友页。 */
@Serializable
data object InviteNavEntry : NavRoute {
    override fun toString(): String = "InviteFriend"
}
