/*
 * Lays out the page for one ranking tab. A ListScreen driven by state.pageStatus hosts RankList.
 * Once loading succeeds, the user's own rank card is overlaid at the bottom of the same Box.
 */
package app.rank.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.DimenIds
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab
import dimens.ComposeDimenUtils
import app.state3.LoadStatus
import contract.RankIntent
import contract.RankListState
import swiperefresh.ListScreen

@Composable
fun RankTabContent(
    tab: RankTab,
    state: RankListState,
    onRetry: ((RankEntry) -> Unit)?,
    onIntent: (RankIntent) -> Unit,
) {
    // The Box lets the own-rank card float over the list instead of taking layout space. It is
    // declared after ListScreen, so it is drawn on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // The page-level retry always dispatches RankIntent.Retry. This is separate from the
        // per-entry onRetry, which is handed to RankList.
        ListScreen(
            uiState = state.pageStatus,
            modifier = Modifier.fillMaxSize(),
            onRetry = { onIntent(RankIntent.Retry) },
        ) {
            RankList(state = state, onIntent = onIntent, tab = tab, onRetry = onRetry)
        }
        // 加载成功后在底部展示自己的排名
        if (state.pageStatus is LoadStatus.Success) {
            val myEntry = state.myEntry
            // The card needs both a Success status and a non-null myEntry; if either is missing,
            // nothing is drawn here.
            if (myEntry != null) {
                myRankCard(
                    tab = tab,
                    entry = myEntry,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(
                            horizontal = ComposeDimenUtils.dp(DimenIds.dp_16),
                            vertical = ComposeDimenUtils.dp(DimenIds.dp_12),
                        ),
                )
            }
        }
    }
}
