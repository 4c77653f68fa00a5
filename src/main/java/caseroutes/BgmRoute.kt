package caseroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 选择背景音乐页（创建案件的背景音乐面板进入；选定后带 BgmTrack 结果返回）。 */
@Serializable
data object BgmRoute : NavRoute {
    override fun toString(): String = "BgmSelect"
}
