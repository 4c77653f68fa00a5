/*
 * Fills a lazy layout scope with one entry per element of items, and kind picks either a
 * LazyListScope path or a staggered grid path; content must match the kind, because each path
 * casts it and a mismatch throws ClassCastException.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.LazyListScope
import com.peldavex.ai.compose.feature.chat.view.ListItemLambda
import com.peldavex.ai.compose.feature.creator.view.SquareItemLambda

class LazyListContent(
    private val items: List<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    // kind 0 fills a lazy list, any other kind a staggered grid
    override fun invoke(content: Any?) {
        when (kind) {
            0 -> {
                val scope = content as LazyListScope
                // A null key lets the list key each entry by its position, so entries are not tied
                // to item identity when items reorders.
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = InviteDetailItemLookup(items),
                    itemContent = o0.e_2(InviteDetailItemContent(items, items), true, 2039820996)
                )
            }
            else -> {
                val scope = content as androidx.compose.foundation.lazy.staggeredgrid.f0_2
                scope.b(
                    items.size,
                    null,
                    ListItemLambda(items, 3),
                    o0.e_2(SquareItemLambda(items, 1), true, -334987442)
                )
            }
        }
    }
}
