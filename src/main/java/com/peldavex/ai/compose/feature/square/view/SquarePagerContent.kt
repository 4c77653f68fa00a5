/*
 * Builds one pager page from the SquareViewModel at the same index. It turns that model's items,
 * refresh, load-more, has-more and error flows into Compose state and hands them, with the shared
 * tab and filter data, to SquarePageBody. Only page 0 is wrapped in the collapsing scaffold with
 * SquareHeaderContent as its header.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.compose.core.ui.component.common.CollapseMode
import com.peldavex.ai.compose.core.ui.component.common.CollapsingToolbarScaffold

class SquarePagerContent(
    private val models: List<SquareViewModel>,
    private val initialPage: Int,
    private val contents: ArrayList<Any>,
    private val tabs: List<Any?>,
    private val onRetry: () -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val tabState: MutableState<Int?>,
    private val filters: List<Any?>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // page must be a valid index into models, or this throws.
        val model = models[page]
        val items = model.items.collectAsState()
        val isRefreshing = model.isRefreshing.collectAsState()
        val isLoadingMore = model.isLoadingMore.collectAsState()
        val hasMore = model.hasMore.collectAsState()
        val loadError = model.loadError.collectAsState()
        // The effect is keyed on initialPage and page, so it reruns when either changes, and only
        // the page equal to initialPage triggers a refresh. For example, with initialPage 1,
        // showing page 1 refreshes model 1, while page 0 is not refreshed here.
        LaunchedEffect(initialPage, page) {
            if (initialPage == page) {
                model.onRefresh()
            }
        }
        val pageContent: @Composable () -> Unit = {
            SquarePageBody(
                contents, tabs, onRetry, onTabSelected, model,
                items, isRefreshing, isLoadingMore, hasMore, loadError, tabState
            )()
        }
        if (page == 0) {
            // The first page shows the filter header above a collapsing toolbar
            CollapsingToolbarScaffold(
                Modifier.fillMaxSize(),
                0L,
                false,
                CollapseMode.Translate,
                0,
                { SquareHeaderContent(filters)() },
                { pageContent() }
            )
        } else {
            pageContent()
        }
    }
}
