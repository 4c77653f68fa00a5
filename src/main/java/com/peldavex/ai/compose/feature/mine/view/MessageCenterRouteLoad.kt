/*
 * Asks the message view model to load its unread counts; nothing is returned.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel

/** 路由涌现时加载数据 */
internal fun loadUnreadCountsOnRoute(viewModel: MessageViewModel) {
    viewModel.loadUnreadCounts()
}
