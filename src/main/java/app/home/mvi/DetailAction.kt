package app.home.mvi

/**
 * 详情区域 Intent。
 */
sealed interface DetailAction {

    /** 切换音乐播放状态（播放 / 停止） */
    data class ToggleMusic(val url: String) : DetailAction

    /** 停止音乐播放 */
    data object StopMusic : DetailAction

    /** 详情页面可见性变更 */
    data class DetailVisible(val visible: Boolean) : DetailAction

    /** 移除指定 ID 的事项 */
    data class RemoveCase(val caseId: String) : DetailAction

    /** 页面停靠到指定索引。 */
    data class SettlePage(val index: Int) : DetailAction
}
