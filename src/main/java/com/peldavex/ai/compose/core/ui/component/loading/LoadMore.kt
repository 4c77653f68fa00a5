/*
 * Scrolls a lazy list to the index given by its last layout's total item count.
 */
package com.peldavex.ai.compose.core.ui.component.loading

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToEnd(listState: LazyListState) {
    listState.scrollToItem(listState.layoutInfo.totalItemsCount)
}
