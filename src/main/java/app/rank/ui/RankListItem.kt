package app.rank.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.peldavex.ai.compose.feature.rank.model.RankTab
import state.RankListState

/**
 * 排行榜列表中展示前三名的条目内容
 */
fun RankListItem(
    tab: RankTab,
    state: RankListState,
    onIntent: (RankIntent) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    showTopThree(tab, state.items, onIntent)
}
