/*
 * Registers one lazy-list item per element of items, with key and content-type lambdas built from
 * the same list. Each row is rendered by a LazyItemRowContent, which receives the header, empty,
 * item and footer content together with the refresh, load-more and empty-action callbacks.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.lazy.LazyListScope
import o0.TrackedComposableLambda

class LazyItemsContent(
    val items: List<*>,
    val isEmpty: Boolean,
    val selectedKeys: Set<*>,
    val headerContent: Function1<*, *>,
    val emptyContent: Function1<*, *>,
    val itemContent: Function1<*, *>,
    val footerContent: Function1<*, *>,
    val onRefresh: Function1<*, *>,
    val onLoadMore: Function1<*, *>,
    val onEmptyAction: Function1<*, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keySelector = androidx.compose.animation.core.b2_2(24)
        val size = items.size
        val itemKey = androidx.compose.foundation.text.d2_2(keySelector, 1, items)
        val itemContentType = ItemContentTypeLambda(items, 0)
        val itemRowContent = LazyItemRowContent(
            items,
            isEmpty,
            selectedKeys,
            headerContent,
            emptyContent,
            itemContent,
            footerContent,
            onRefresh,
            onLoadMore,
            onEmptyAction
        )
        // The item count is the list size, so an empty list registers no rows at all.
        scope.items(
            size,
            itemKey,
            itemContentType,
            TrackedComposableLambda(itemRowContent, true, 802480018)
        )
    }
}
