/*
 * Holds the current page index, detail visibility and the playing music URL; the defaults are page
 * 0, hidden and nothing playing.
 */
package app.home.mvi

/**
 * 分页 / 音乐播放状态。
 *
 * @property playingMusicUrl 当前正在播放的音乐 URL，null 表示无播放。
 */
data class PageUiState(
    val currentPage: Int = 0,
    val isDetailVisible: Boolean = false,
    val playingMusicUrl: String? = null,
) {
    /**
     * The printed label is UiState, not the class name.
     */
    override fun toString(): String =
        "UiState(currentPage=$currentPage, isDetailVisible=$isDetailVisible, playingMusicUrl=$playingMusicUrl)"
}
