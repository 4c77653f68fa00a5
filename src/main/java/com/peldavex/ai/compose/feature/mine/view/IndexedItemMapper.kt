/*
 * Turns a list index into a value by applying the transform to that item, null items included.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem

private class IndexedItemMapper(
    private val transform: Function1<CaseRecordItem?, Any>,
    private val items: List<CaseRecordItem?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = transform(items[index])
}
