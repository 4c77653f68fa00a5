/*
 * Binds one MessageItem to an action, giving the no-argument callback that MessageItemRenderer
 * uses for ordinal 1 rows.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageItem

class MessageItemAction2(
    private val action: (MessageItem) -> Unit,
    private val item: MessageItem
) : () -> Unit {
    override fun invoke() {
        action(item)
    }
}
