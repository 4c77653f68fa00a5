/*
 * Adapts InviteFriendViewModel.onLoadMore into a no-argument function value for callers expecting
 * () -> Unit.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel

class InviteFriendLoadMoreReference(private val receiver: InviteFriendViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onLoadMore()
    }
}
