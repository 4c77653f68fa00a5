/*
 * Fills a lazy grid with one StepGridItem per step, then possibly a footer that spans the full
 * row. The class is itself a function on LazyGridScope, so it can be passed straight in as grid
 * content. All inputs are fixed when it is constructed.
 */
package com.peldavex.ai.compose.feature.case_.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed

// 网格主体：条目列表；加载中或没有更多时追加整行的底部提示.
class StepGridContent(
    private val steps: List<MatchCaseStep>,
    private val isLoading: Boolean,
    private val hasMore: Boolean,
    private val enabled: Boolean,
    private val selectedIndex: Int?,
    private val onStepClick: (Int) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Keys are list positions. Selection and the click callback both use this 0-based index,
        // unlike the 1-based numbers in CaseSteps; a null selectedIndex selects nothing.
        scope.itemsIndexed(key = { index, _ -> index }, items = steps) { index, _ ->
            StepGridItem(
                index = index,
                enabled = enabled,
                selected = index == selectedIndex,
                step = steps.getOrNull(index),
                onClick = { onStepClick(index) }
            )
        }
        // With isLoading = false and hasMore = false, the footer shows the end text. With hasMore
        // = true and isLoading = false, no footer row is added at all.
        if (isLoading || !hasMore) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                LoadMoreFooter(isLoading = isLoading)
            }
        }
    }
}
