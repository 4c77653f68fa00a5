package mine

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 游玩记录页。 */
@Serializable
data object CaseRecordArgs : NavRoute {
    override fun toString(): String = "CaseRecord"
}
