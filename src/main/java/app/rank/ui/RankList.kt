package app.rank.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.DimenIds
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab
import contract.RankIntent
import contract.RankListState
import dimens.ComposeDimenUtils

/**
 * 一个榜单的列表：前三名领奖台、表头、其余名次一行一条；下拉刷新发出 [RankIntent.Refresh]。
 * [onRetry] 是条目点击（为空时条目不可点）。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RankList(
    state: RankListState,
    onIntent: (RankIntent) -> Unit,
    tab: RankTab,
    onRetry: ((RankEntry) -> Unit)?,
) {
    PullToRefreshBox(
        isRefreshing = state.loading,
        onRefresh = { onIntent(RankIntent.Refresh) },
        modifier = Modifier.fillMaxSize(),
    ) {
        // 底部留白给"我的排名"卡片。
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = ComposeDimenUtils.dp(DimenIds.dp_16),
                top = ComposeDimenUtils.dp(DimenIds.dp_4),
                end = ComposeDimenUtils.dp(DimenIds.dp_16),
                bottom = ComposeDimenUtils.dp(DimenIds.dp_96),
            ),
        ) {
            item { showTopThree(tab, state.items, onRetry ?: {}) }
            item { headerRow(tab) }
            items(state.items.drop(3), key = { it.rank.toString() + "_" + it.id }) { entry ->
                entryRow(entry, tab, onRetry?.let { click -> { click(entry) } })
            }
        }
    }
}

/** [RankTabContent] 以榜单页的参数名调用：[onTabIntent] 为条目点击，[onListIntent] 收列表意图。 */
@Composable
fun RankTabContent(
    tabType: RankTab,
    listState: RankListState,
    onTabIntent: (RankEntry) -> Unit,
    onListIntent: (RankIntent) -> Unit,
) = RankTabContent(tab = tabType, state = listState, onRetry = onTabIntent, onIntent = onListIntent)
