/*
 * RankScreen keeps a horizontal pager and a tab row in step with TabState.selectedIndex. Swipes
 * are reported upward as SelectTab intents, and index changes from elsewhere scroll the pager.
 * RankScreenHost gets a RankTabViewModel from Koin with tabType as its parameter, then passes that
 * model's state and dispatch into RankScreen. The three tab composables each collect their own
 * list view model's state, start CollectRankEffects and render RankTabContent for one fixed
 * RankTab. CollectRankEffects shows ShowError effects as toasts.
 */
package com.peldavex.ai.compose.feature.rank.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.compose.feature.rank.model.RankTab
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankCreatorViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankListViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankPlayerViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankTabViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import contract.RankEffect
import contract.TabIntent
import contract.TabState
import app.rank.ui.RankTabBackground as RankBackground
import app.rank.ui.RankHeader
import app.rank.ui.RankTabContent
import app.rank.ui.RankTabRow
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator

@Composable
fun RankScreen(uiState: TabState, onIntent: (TabIntent) -> Unit) {
    // initialPage is read only when the state is first created; later selection changes reach the
    // pager through the second LaunchedEffect below.
    val pagerState = rememberPagerState(
        initialPage = uiState.selectedIndex,
        pageCount = { RankTab.entries.size }
    )

    // Report pages reached by swiping back as a tab selection.
    val latestSelectedIndex = rememberUpdatedState(uiState.selectedIndex)
    // Keyed on pagerState, so the collector starts once rather than on every new selectedIndex.
    // rememberUpdatedState lets it still read the newest index. The comparison stops echoes: when
    // selectedIndex becomes 2 and the pager is scrolled to 2, currentPage emits 2, which equals
    // the latest index, so no intent is sent.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { targetPage ->
                if (latestSelectedIndex.value != targetPage) onIntent(TabIntent.SelectTab(targetPage))
            }
    }

    // Move the pager when the selected tab changes from outside.
    LaunchedEffect(uiState.selectedIndex) {
        // After a swipe to page 1, the resulting SelectTab makes selectedIndex 1 and restarts this
        // effect, but currentPage is already 1, so no second scroll happens.
        if (pagerState.currentPage != uiState.selectedIndex) {
            pagerState.scrollToPage(uiState.selectedIndex)
        }
    }

    // Remembered so every recomposition passes the same no-op lambda instance to the pager pages.
    val scrollToIndex = remember {
        { _: Int, _: Float -> }
    }

    // The dark fill sits behind RankBackground and the column, covering the whole screen.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0C0D12))) {
        RankBackground(uiState.selectedIndex)
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.statusBarsPadding())
            RankHeader(
                onBack = { AppNavigator.goBack() },
                onRuleClick = {}
            )
            RankTabRow(
                selectedIndex = uiState.selectedIndex,
                onTabSelected = { onIntent(TabIntent.SelectTab(it)) }
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                userScrollEnabled = true
            ) { page ->
                ToolbarOrPagerContent(scrollToIndex = scrollToIndex, page = page)
            }
        }
    }
}

@Composable
fun RankScreenHost(
    tabType: Int,
    viewModel: RankTabViewModel = koinViewModel(parameters = { parametersOf(tabType) })
) {
    // Reading value inside composition recomposes RankScreen on each new state emitted by the view
    // model.
    val uiState = viewModel.state.collectAsState().value
    RankScreen(uiState = uiState, onIntent = viewModel::dispatch)
}

@Composable
fun CaseRankTab(onIntent: (RankEntry) -> Unit, viewModel: RankCaseViewModel = koinViewModel()) {
    val uiState = viewModel.state.collectAsState().value
    CollectRankEffects(viewModel = viewModel)
    RankTabContent(
        tabType = RankTab.CASE,
        listState = uiState,
        onTabIntent = onIntent,
        onListIntent = remember(viewModel) { viewModel::dispatch }
    )
}

@Composable
fun CreatorRankTab(onIntent: (RankEntry) -> Unit, viewModel: RankCreatorViewModel = koinViewModel()) {
    val uiState = viewModel.state.collectAsState().value
    CollectRankEffects(viewModel = viewModel)
    RankTabContent(
        tabType = RankTab.CREATOR,
        listState = uiState,
        onTabIntent = onIntent,
        onListIntent = remember(viewModel) { viewModel::dispatch }
    )
}

@Composable
fun PlayerRankTab(onIntent: (RankEntry) -> Unit, viewModel: RankPlayerViewModel = koinViewModel()) {
    val uiState = viewModel.state.collectAsState().value
    CollectRankEffects(viewModel = viewModel)
    RankTabContent(
        tabType = RankTab.PLAYER,
        listState = uiState,
        onTabIntent = onIntent,
        onListIntent = remember(viewModel) { viewModel::dispatch }
    )
}

@Composable
fun CollectRankEffects(viewModel: RankListViewModel) {
    // Keyed on Unit, collection starts once when this enters composition and is cancelled when it
    // leaves. ShowError is the only effect case handled here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is RankEffect.ShowError -> ToastUtil.show(effect.message)
            }
        }
    }
}
