package he

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 「我的」单独成页（青少年模式下底部「我的」打开此页）。 */
@Serializable
data object MineRoute : NavRoute
