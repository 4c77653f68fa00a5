/*
 * Wraps InviteFriendViewModel.loadInviteUrl as a no-argument callback, adding no logic of its own.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel

class LoadInviteUrlFunction(
    private val viewModel: InviteFriendViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadInviteUrl()
    }
}
