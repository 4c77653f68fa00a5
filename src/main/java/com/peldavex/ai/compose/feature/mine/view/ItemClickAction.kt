/*
 * Binds one case record to a click handler, giving a no-argument callback that reports that
 * record.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem

private class ItemClickAction(
    private val onClick: (CaseRecordItem) -> Unit,
    private val item: CaseRecordItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
