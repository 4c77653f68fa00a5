/*
 * Renders one row of a lazy list of case records: the card for the item at the given index,
 * followed by a fixed vertical gap.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.resources.DimenIds
import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem
import dimens.ComposeDimenUtils

private class LazyCaseItemContent(
    private val items: List<CaseRecordItem>,
    private val onItemClick: (CaseRecordItem) -> Unit
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // items[index] throws for an index outside the list, so the lazy list's item count must
        // match items.
        val item = items[index]
        CaseRecordCard(item = item, onClick = { onItemClick(item) })
        Spacer(modifier = Modifier.height(ComposeDimenUtils.resolveDimen(currentComposer, DimenIds.dp_12)))
    }
}
