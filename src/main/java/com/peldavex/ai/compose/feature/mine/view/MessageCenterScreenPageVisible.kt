/*
 * Reports a page's message type by invoking the visibility callback with it directly.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageType

// 页面可见性回调
fun notifyPageVisible(onPageVisible: (MessageType) -> Unit, messageType: MessageType) {
    onPageVisible(messageType)
}
