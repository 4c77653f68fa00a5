package contract

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.rank.model.RankEntry

/** 排行榜单个榜单页的意图：首次加载、重试、下拉刷新。 */
sealed interface RankIntent {
    data object Init : RankIntent
    data object Retry : RankIntent
    data object Refresh : RankIntent
}

/** 排行榜的一次性事件。 */
sealed interface RankEffect {
    data class ShowError(val message: String) : RankEffect
}

/** 单个榜单页的状态。 */
data class RankListState(
    val status: LoadStatus = LoadStatus.Idle,
    val loading: Boolean = false,
    val entries: List<RankEntry> = emptyList(),
    val myRank: RankEntry? = null,
) {
    /** 页面的加载状态（[status] 的另一读取名）。 */
    val pageStatus: LoadStatus get() = status

    /** 榜单条目（[entries]）。 */
    val items: List<RankEntry> get() = entries

    /** 本人的排名条目（[myRank]）。 */
    val myEntry: RankEntry? get() = myRank
}

/** 榜单 Tab 的意图。 */
sealed interface TabIntent {
    data class SelectTab(val index: Int) : TabIntent
}

/** 当前选中的榜单 Tab。 */
data class TabState(val selectedIndex: Int = 0)
