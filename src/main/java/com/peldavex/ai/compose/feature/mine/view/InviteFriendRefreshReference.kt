/*
 * Wraps InviteFriendViewModel.onRefresh as a no-argument function value, calling it once on each
 * invoke.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel

class InviteFriendRefreshReference(private val receiver: InviteFriendViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
